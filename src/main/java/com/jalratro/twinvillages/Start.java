package com.jalratro.twinvillages;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import net.miidi.ad.wall.AdWall;
import net.miidi.ad.wall.IAdWallAwardPointsNotifier;
import net.miidi.ad.wall.IAdWallGetPointsNotifier;
import net.miidi.ad.wall.IAdWallShowAppsNotifier;
import net.miidi.ad.wall.IAdWallSpendPointsNotifier;

public class Start extends Activity implements IAdWallShowAppsNotifier,
IAdWallGetPointsNotifier,
IAdWallAwardPointsNotifier,
IAdWallSpendPointsNotifier {
	private Context mContext;
	final Handler mHandler = new Handler();
	private static MediaPlayer mediaPlayer2 = null;
	private boolean playing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		mContext = this;
		mediaPlayer2 = MediaPlayer.create(this, R.raw.main);
		try {
			mediaPlayer2.setLooping(false);
			mediaPlayer2.seekTo(0);
			mediaPlayer2.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Button unlockButton = findViewById(R.id.bn_unkey);
		unlockButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openPointsDialog();

			}
		});

	}
	@Override
    protected void onPause() {
		playing=mediaPlayer2.isPlaying();
		mediaPlayer2.pause();
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(playing)
			mediaPlayer2.start();
	}
	@Override
	protected void onDestroy() {
		mediaPlayer2.release();
		super.onDestroy();
	}
	private void openPointsDialog() {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle("您的积分不足！");
		ad.setMessage("下载需要50积分，安装推荐软件即可获得积分。您可以选择您所需要的软件，自由安装。推荐软件均通过安全测试，免费安装！");
		ad.setPositiveButton("以后再说",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
        
		ad.setNegativeButton("获得积分",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				 AdWall.showAppOffers(Start.this);
			}
		});

		ad.show();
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
	public void onFailReceivePoints(){
		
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
