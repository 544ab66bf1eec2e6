package com.jalratro.twinvillages;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import net.miidi.ad.wall.AdWall;
import net.miidi.ad.wall.IAdWallAwardPointsNotifier;
import net.miidi.ad.wall.IAdWallGetPointsNotifier;
import net.miidi.ad.wall.IAdWallShowAppsNotifier;
import net.miidi.ad.wall.IAdWallSpendPointsNotifier;

public class GameDownload extends Activity implements View.OnClickListener, IAdWallShowAppsNotifier,
IAdWallGetPointsNotifier,
IAdWallAwardPointsNotifier,
IAdWallSpendPointsNotifier {

	Button downloadButton;
	private Context mContext;
	
	ProgressDialog mProgressDialog;
	boolean downloading=false;
	int index=0;
	int max=100;
	private static MediaPlayer mediaPlayer2 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_unkey);
		downloadButton=findViewById(R.id.Button01);
		downloadButton.setOnClickListener(this);
		mContext = this;
		mediaPlayer2 = MediaPlayer.create(this, R.raw.main);
		try {
			mediaPlayer2.setLooping(true);
			mediaPlayer2.seekTo(0);
			mediaPlayer2.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Button fastDownloadButton = findViewById(R.id.Button02);
		fastDownloadButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openPointsDialog();

			}
		});

	}
	@Override
	public void onClick(View v) {
		if(v.equals(downloadButton))
		{
			downloading=true;
			mProgressDialog= new ProgressDialog(GameDownload.this);
			mProgressDialog.setTitle("开始下载");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setMax(max);
            mProgressDialog.setButton2("取消",new DialogInterface.OnClickListener()
			{
            		
	            @Override
	            public void onClick(DialogInterface dialog, int whichButton) 
	            {
	            	downloading=false;
	            	mProgressDialog.dismiss();
	            	mProgressDialog=null;
	            	index=0;
	            }
	            
            });
			mProgressDialog.show();
			new Thread()
			{	
				final ProgressDialog dialog=mProgressDialog;
				public void run()
				{
						while(downloading && dialog==mProgressDialog)
						{
                            try 
                            {
                            	Thread.sleep(8000);
                            	if(downloading && dialog==mProgressDialog)
                            		handler.obtainMessage(0).sendToTarget();
                            }
                            catch (InterruptedException e)
                            {
	                            e.printStackTrace();
                            }
                          
						
						}
				}	}.start();
				
			
			
		}
	}

	Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what) 
			{
			case 0:
				if(index>max)
				{
					mProgressDialog.dismiss();
					downloading=false;
					index=0;
					mProgressDialog=null;
				}
				else
				{
					index++;
					if(mProgressDialog!=null)
					{
						mProgressDialog.setMessage("下载中 ");
						if(index==13)
							openTimeoutDialog();
						mProgressDialog.setProgress(index);
					}
				}
				break;

			default:
				break;
			}
			
		}
	};
	private void openTimeoutDialog() {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);

		ad.setTitle("网络连接超时");
		ad.setMessage("请检测Wifi是否正常，或使用高速下载通道！");
		ad.setPositiveButton("取消", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton) 
			{
				downloading=false;
				mProgressDialog.dismiss();
				index=0;
			}
		});
		
		ad.setNegativeButton("高速下载",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton) 
			{
				openDownloadPointsDialog();
			}
		});

		ad.show();                                                                                                                                        
	}
	private void openDownloadPointsDialog() {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);

		ad.setTitle("您的积分不足！");
		ad.setMessage("高速下载需要150积分，安装推荐软件即可获得积分。安装是自由、免费、安全的！！");
		ad.setPositiveButton("以后再说",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				downloading=false;
				mProgressDialog.dismiss();
				index=0;
			}
		});

		ad.setNegativeButton("赚取积分",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				 AdWall.showAppOffers(GameDownload.this);
			}
		});

		ad.show();                                                                                                                                        
	}
	
	private void openPointsDialog(){
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle("您的积分不足！");
		ad.setMessage("高速下载需要150积分，安装推荐软件即可获得积分。安装是自由、免费、安全的！！");
		ad.setPositiveButton("以后再说",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
        
		ad.setNegativeButton("赚取积分",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				 AdWall.showAppOffers(GameDownload.this);
			}
		});

		ad.show();                                                                                                                                        
	}
	@Override
    protected void onPause() {
		mediaPlayer2.pause();
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		mediaPlayer2.start();
	}
	@Override
	protected void onDestroy() {
		mediaPlayer2.release();
		super.onDestroy();
	}
	@Override
	public void onDismissApps() 
	{
		
	}
	@Override
	public void onShowApps()
	{
		
	}
	@Override
	public void onAwardPoints(String name, int points) 
	{
		
	}
	@Override
	public void onFailAwardPoints() 
	{
				
	}
	@Override
	public void onFailReceivePoints() 
	{
		
		
	}
	@Override
	public void onFailSpendPoints()
	{
		
	}
	@Override
	public void onReceivePoints(String name, int points)
	{
		
	}
	@Override
	public void onSpendPoints(String name, int points) 
	{
	}
	
	

	
	
}
