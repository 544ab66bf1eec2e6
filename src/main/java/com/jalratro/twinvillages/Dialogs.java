package com.jalratro.twinvillages;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Dialogs
{
	private static ProgressDialog m_ProgressDialog = null;

	public static void YesNoDlg(Context activity, DialogInterface.OnClickListener yesListener, String strCaption)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(strCaption);
		builder.setPositiveButton("是", yesListener);
		builder.setNegativeButton("否", null);
		builder.setCancelable(true);

		builder.show();
	}

	public static void YesDlg(Context activity, DialogInterface.OnClickListener yesListener, String strCaption)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(strCaption);
		builder.setPositiveButton("  确定     ", yesListener);
		builder.setCancelable(true);

		builder.show();
	}

	public static void OKDlg(Context activity, String strCaption)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(strCaption);
		builder.setPositiveButton("   确定   ", null);

		builder.show();
	}

	public static void ShowProgressDlg(Context activity, String strCaption)
	{
		m_ProgressDialog = new ProgressDialog(activity);
		m_ProgressDialog.setMessage(strCaption);
		m_ProgressDialog.setIndeterminate(true);
		m_ProgressDialog.show();
	}

	public static void StopProgressDlg()
	{
		if (m_ProgressDialog != null)
		{
			m_ProgressDialog.cancel();
			m_ProgressDialog = null;
		}
	}
}
