/*
 * Drives the main screen by sending battery broadcasts through Start.battery and reading back its
 * label, level text and battery picture. Each test sends a first broadcast before launching, so
 * the screen has a level from the start. It then sends more broadcasts to the same open activity
 * and checks that the screen follows them, idling the looper for set times to test the picture
 * cycle while charging.
 */
package com.calrebex.batterydoctor;

import static com.calrebex.batterydoctor.Start.battery;
import static com.calrebex.batterydoctor.Start.picture;
import static com.calrebex.batterydoctor.Start.text;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Only level and plugged are set, and plugged 0 means the phone is running on battery.
	 */
	private static Intent charge(int level, int plugged) {
		return new Intent().putExtra("level", level).putExtra("plugged", plugged);
	}

	private static Activity main(int level, int plugged) throws Exception {
		battery(charge(level, plugged));
		return Start.launchApp();
	}

	@Test
	public void showsLevelAndPlugLabel() throws Exception {
		Activity main = main(45, 0);
		assertEquals("45%", text(main, R.id.textView2));
		assertEquals("On Battery", text(main, R.id.textView1));
		assertEquals("b2", picture(main));
		battery(charge(45, BatteryManager.BATTERY_PLUGGED_AC));
		assertEquals("Charging...", text(main, R.id.textView1));
		battery(charge(45, BatteryManager.BATTERY_PLUGGED_USB));
		assertEquals(" USB Charging...", text(main, R.id.textView1));
	}

	@Test
	public void levelBandsPickPictureAndText() throws Exception {
		Activity main = main(15, 0);
		assertEquals("Critical...", text(main, R.id.textView1));
		assertEquals("b11", picture(main));
		// Each pair is a level and the picture number it must show while unplugged; 15 already
		// gave b11 with Critical..., and 100 gives b5 below.
		int[][] bands = {{16, 1}, {40, 2}, {60, 3}, {80, 4}};
		for (int[] band : bands) {
			battery(charge(band[0], 0));
			assertEquals("level " + band[0], "b" + band[1], picture(main));
			assertEquals("On Battery", text(main, R.id.textView1));
		}
		battery(charge(100, 0));
		assertEquals("Fully Charged", text(main, R.id.textView1));
		assertEquals("b5", picture(main));
	}

	@Test
	public void pluggingCyclesFramesUntilUnplugged() throws Exception {
		Activity main = main(20, BatteryManager.BATTERY_PLUGGED_AC);
		// While charging, the picture is still empty at 900 ms and shows b0 at 1000 ms; each later
		// 700 ms idle must move it exactly one frame.
		ShadowLooper.idleMainLooper(900, MILLISECONDS);
		assertEquals("none", picture(main));
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		assertEquals("b0", picture(main));
		// Another broadcast while plugged must not start a second, faster cycle.
		battery(charge(21, BatteryManager.BATTERY_PLUGGED_AC));
		ShadowLooper.idleMainLooper(700, MILLISECONDS);
		assertEquals("b1", picture(main));
		ShadowLooper.idleMainLooper(700, MILLISECONDS);
		assertEquals("b2", picture(main));
		// Unplugging at level 20 shows that level's still picture b1 at once, and the next 700 ms
		// must leave it there.
		battery(charge(20, 0));
		assertEquals("b1", picture(main));
		ShadowLooper.idleMainLooper(700, MILLISECONDS);
		assertEquals("b1", picture(main));
		// Leaving the screen while plugged must stop its cycle.
		battery(charge(20, BatteryManager.BATTERY_PLUGGED_AC));
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
		// main still points at the instance that recreate replaced, so its picture has to stay at
		// b3 through the idle below.
		main.recreate();
		ShadowLooper.idleMainLooper(700, MILLISECONDS);
		assertEquals("b3", picture(main));
	}

	@Test
	public void backAsksForAnAdAndFinishes() throws Exception {
		Activity main = main(45, 0);
		main.onBackPressed();
		// The ad stub logs one line per request under this tag, so the count is the number of ads
		// asked for.
		assertEquals(1, ShadowLog.getLogsForTag("AdBuddiz").size());
		assertTrue(main.isFinishing());
	}
}
