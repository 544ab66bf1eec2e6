package com.jalratro.twinvillages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as a launcher does: each MAIN/LAUNCHER entry of the manifest, through its lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest
{
	static final List<MediaPlayer> players = new ArrayList<>();

	/** Host set-up: Robolectric only plays a clip whose media info it has been given. */
	@Before
	public void giveMediaInfo()
	{
		players.clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@Test
	public void eachLauncherEntryOpensItsScreenAndPlaysTheMusic() throws Exception
	{
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.jalratro.twinvillages");
		List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		assertEquals(2, entries.size());
		for (ResolveInfo entry : entries)
		{
			Class<? extends Activity> screen = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup().get();
			System.out.println("Opened screen: " + activity.getClass().getSimpleName());
			MediaPlayer music = players.get(players.size() - 1);
			assertEquals(R.raw.main, shadowOf(music).getSourceResId());
			assertTrue(music.isPlaying());
			if (activity instanceof Start)
			{
				assertNotNull(activity.findViewById(R.id.bn_unkey));
				assertFalse(music.isLooping());
			}
			else
			{
				assertNotNull(activity.findViewById(R.id.Button01));
				assertNotNull(activity.findViewById(R.id.Button02));
				assertTrue(music.isLooping());
			}
		}
	}
}
