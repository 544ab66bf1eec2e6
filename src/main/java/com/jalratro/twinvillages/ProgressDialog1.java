package com.jalratro.twinvillages;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialog1 extends ProgressDialog
{
	public ProgressDialog1(Context context)
	{
		super(context);
	}
}
