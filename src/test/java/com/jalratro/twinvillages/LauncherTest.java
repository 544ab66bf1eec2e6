/*
 * Finds every MAIN/LAUNCHER activity of the app through the package manager and builds each one
 * with an explicit intent. It then checks the screen's key button and the background music player.
 * The music must follow the screen's pause, resume and destroy. The ShadowMediaPlayer create
 * listener captures every player made during a test into the static players list, and the last one
 * is taken as the screen's music. giveMediaInfo resets that capture before each test, and
 * ScreensTest reuses it.
 */
package com.jalratro.twinvillages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as a launcher does: each MAIN/LAUNCHER entry of the manifest, through its lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest
{
	/**
	 * Static, so players created in any test class that runs giveMediaInfo land here; it gains one
	 * entry per MediaPlayer created.
	 */
	static final List<MediaPlayer> players = new ArrayList<>();

	/** Host set-up: Robolectric only plays a clip whose media info it has been given. */
	@Before
	public void giveMediaInfo()
	{
		players.clear();
		// A default MediaInfo is returned for any source, so every clip the screens load counts as
		// playable.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@Test
	public void eachEntryOpensItsScreenPlaysMusicAndPausesItWhileAway() throws Exception
	{
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.jalratro.twinvillages");
		List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		// Exactly two launcher entries are expected; adding or removing one in the manifest fails
		// this line.
		assertEquals(2, entries.size());
		for (ResolveInfo entry : entries)
		{
			Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
			// Copies the launcher intent and names the entry's class, as a launcher would. setup
			// drives the activity through create, start and resume.
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup();
			System.out.println("Opened screen: " + type.getSimpleName());
			// The two entries differ in their key button and in looping: Start's music plays once,
			// while the other entry's music loops.
			boolean start = type == Start.class;
			assertNotNull(screen.get().findViewById(start ? R.id.bn_unkey : R.id.Button02));
			// Assumes the music player is the last MediaPlayer the screen creates during setup.
			MediaPlayer music = players.get(players.size() - 1);
			assertEquals(R.raw.main, shadowOf(music).getSourceResId());
			assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
			assertEquals(!start, music.isLooping());
			screen.pause();
			assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(music).getState());
			screen.resume();
			assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
			// Reaching END after destroy shows the screen released its player.
			screen.pause().stop().destroy();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		}
	}
}
