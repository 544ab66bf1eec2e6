/*
 * Robolectric tests that call the app's Dialogs helpers on a bare Activity, then press the buttons
 * of each dialog and check what it shows and reports. Buttons that take the shared listener record
 * their button code in answers, in click order. The progress helpers show and stop a single
 * indeterminate dialog. Each check reads the latest dialog, so it must run before the next helper
 * call replaces that dialog.
 */
package com.jalratro.twinvillages;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalratro.twinvillages.ScreensTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest
{
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final List<Integer> answers = new ArrayList<>();
	/**
	 * Records only the button code, so answers keeps the sequence of buttons that reached a
	 * listener.
	 */
	final DialogInterface.OnClickListener listener = (dialog, which) -> answers.add(which);

	/**
	 * Reads the most recently created AlertDialog and fails at once if its message differs, which
	 * pins each click to the dialog just opened.
	 */
	AlertDialog latest(String message)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void alertHelpersAnswerWithTheirButtons()
	{
		Dialogs.YesNoDlg(activity, listener, "继续吗？");
		click(latest("继续吗？"), BUTTON_POSITIVE, "是");
		Dialogs.YesNoDlg(activity, listener, "再来？");
		AlertDialog no = latest("再来？");
		click(no, BUTTON_NEGATIVE, "否");
		assertFalse(no.isShowing());
		Dialogs.YesDlg(activity, listener, "好的");
		click(latest("好的"), BUTTON_POSITIVE, "确定");
		// Three buttons were pressed but only two codes arrive: the "否" button of YesNoDlg closes
		// its dialog without reaching the listener.
		assertEquals(List.of(BUTTON_POSITIVE, BUTTON_POSITIVE), answers);
		Dialogs.OKDlg(activity, "完成");
		AlertDialog ok = latest("完成");
		click(ok, BUTTON_POSITIVE, "确定");
		assertFalse(ok.isShowing());
	}

	@Test
	public void progressHelperShowsAndStops()
	{
		// Stopping before anything was shown must not throw and must not create a dialog.
		Dialogs.StopProgressDlg();
		assertNull(ShadowDialog.getLatestDialog());
		Dialogs.ShowProgressDlg(activity, "请稍候");
		ProgressDialog progress = (ProgressDialog)ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertTrue(progress.isIndeterminate());
		assertEquals("请稍候", shadowOf(progress).getMessage().toString());
		Dialogs.StopProgressDlg();
		assertFalse(progress.isShowing());
		// A second stop after the dialog is already closed must also pass quietly.
		Dialogs.StopProgressDlg();
	}
}
