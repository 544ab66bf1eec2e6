/*
 * Robolectric tests of the Start and GameDownload screens: the points buttons with their "您的积分不足！"
 * dialog, and the download simulated in GameDownload. tick stands in for the download thread by
 * posting message 0 to the screen's handler, then idling the main looper, so progress moves one
 * step per message. shown and click are shared helpers, and DialogsTest also uses click. Toast
 * counts accumulate within a test, and the assertions rely on that running total.
 */
package com.jalratro.twinvillages;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	@Before
	public void giveMediaInfo()
	{
		// Both screens play music when created, so they need the same media set-up as
		// LauncherTest.
		new LauncherTest().giveMediaInfo();
	}

	static AlertDialog shown(String title)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle());
		return dialog;
	}

	static void click(AlertDialog dialog, int which, String text)
	{
		// The label is trimmed and checked first, so a test fails loudly if it presses the wrong
		// button.
		assertEquals(text, dialog.getButton(which).getText().toString().trim());
		dialog.getButton(which).performClick();
		// Runs whatever the click posted to the main thread, such as a follow-up dialog, before
		// the caller inspects it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends the download thread's message itself, instead of waiting 8 s a tick. */
	static void tick(GameDownload screen, int times)
	{
		for (int i = 0; i < times; i++)
			screen.handler.obtainMessage(0).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pointsButtonsOpenThePointsDialogAndTheWall()
	{
		// Index i pairs each screen with its button in buttons and with two entries in texts.
		Activity[] screens = { Robolectric.buildActivity(Start.class).setup().get(), Robolectric.buildActivity(GameDownload.class).setup().get() };
		int[] buttons = { R.id.bn_unkey, R.id.Button02 };
		// Pairs per screen: the message prefix sits at 2i and the label of the button that opens
		// the wall at 2i+1.
		String[] texts = { "下载需要50积分", "获得积分", "高速下载需要150积分", "赚取积分" };
		for (int i = 0; i < 2; i++)
		{
			screens[i].findViewById(buttons[i]).performClick();
			AlertDialog dialog = shown("您的积分不足！");
			assertTrue(shadowOf(dialog).getMessage().toString().startsWith(texts[2 * i]));
			click(dialog, BUTTON_POSITIVE, "以后再说");
			assertFalse(dialog.isShowing());
			screens[i].findViewById(buttons[i]).performClick();
			click(shown("您的积分不足！"), BUTTON_NEGATIVE, texts[2 * i + 1]);
			// The wall stub shows one toast per opening, and the count is cumulative: 1 after
			// Start, 2 after GameDownload.
			assertEquals(i + 1, ShadowToast.shownToastCount());
		}
	}

	static GameDownload startDownload()
	{
		GameDownload screen = Robolectric.buildActivity(GameDownload.class).setup().get();
		screen.findViewById(R.id.Button01).performClick();
		shown("开始下载");
		// Horizontal style with max 100 means each tick is one percent.
		assertEquals(ProgressDialog.STYLE_HORIZONTAL, shadowOf(screen.mProgressDialog).getProgressStyle());
		assertEquals(100, screen.mProgressDialog.getMax());
		return screen;
	}

	@Test
	public void downloadStallsAtThirteenWithTimeoutAndPointsDialogs()
	{
		// The three ways out of the timeout are: cancel it, decline after choosing fast download,
		// or earn points.
		for (String way : new String[] { "取消", "以后再说", "赚取积分" })
		{
			GameDownload screen = startDownload();
			ProgressDialog progress = screen.mProgressDialog;
			// Twelve ticks show progress 12; the thirteenth raises the timeout dialog instead.
			tick(screen, 12);
			assertEquals(12, progress.getProgress());
			assertEquals("下载中", shadowOf(progress).getMessage().toString().trim());
			tick(screen, 1);
			AlertDialog timeout = shown("网络连接超时");
			if (way.equals("取消"))
				click(timeout, BUTTON_POSITIVE, way);
			else
			{
				click(timeout, BUTTON_NEGATIVE, "高速下载");
				AlertDialog points = shown("您的积分不足！");
				assertTrue(shadowOf(points).getMessage().toString().startsWith("高速下载需要150积分"));
				click(points, way.equals("以后再说") ? BUTTON_POSITIVE : BUTTON_NEGATIVE, way);
			}
			// Only "赚取积分" keeps the download alive: downloading stays true, the dialog stays up,
			// index stays at 13 and one wall toast appears. The other two ways stop the download
			// and reset index to 0.
			boolean goesOn = way.equals("赚取积分");
			assertEquals(goesOn, screen.downloading);
			assertEquals(goesOn, progress.isShowing());
			assertEquals(goesOn ? 13 : 0, screen.index);
			assertEquals(goesOn ? 1 : 0, ShadowToast.shownToastCount());
			if (goesOn)
				click(progress, BUTTON_NEGATIVE, "取消");
		}
	}

	@Test
	public void downloadEndsPastHundredOrOnCancel() throws InterruptedException
	{
		GameDownload screen = startDownload();
		ProgressDialog progress = screen.mProgressDialog;
		// After 101 ticks progress reads 100. One more tick ends the download, closes the dialog
		// and resets index to 0.
		tick(screen, 101);
		assertEquals(100, progress.getProgress());
		tick(screen, 1);
		assertFalse(progress.isShowing());
		assertFalse(screen.downloading);
		assertEquals(0, screen.index);

		screen = startDownload();
		progress = screen.mProgressDialog;
		// Cancel closes the dialog, clears downloading and drops the screen's reference to it.
		click(progress, BUTTON_NEGATIVE, "取消");
		assertFalse(progress.isShowing());
		assertFalse(screen.downloading);
		assertNull(screen.mProgressDialog);
		// A tick after cancel must open nothing new; the latest alert is still the cancelled
		// ProgressDialog, which is itself an AlertDialog.
		tick(screen, 1);
		assertSame(progress, ShadowAlertDialog.getLatestAlertDialog());

		screen = startDownload();
		click(screen.mProgressDialog, BUTTON_NEGATIVE, "取消");
		screen.findViewById(R.id.Button01).performClick();
		// Waits for the screen's real download thread, so this test takes at least 9 s. The idle
		// that follows delivers the thread's first message to the new dialog.
		Thread.sleep(9000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, screen.mProgressDialog.getProgress());
	}
}
