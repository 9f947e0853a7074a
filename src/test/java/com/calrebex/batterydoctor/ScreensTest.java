/*
 * Checks the screens reached from the image controls: the battery-life estimate, the battery
 * details and the about page, plus the links that leave the app. click reads the intent a control
 * started from Robolectric's record. open then hands that intent to Start.launch, so the package
 * manager resolves it as the phone would. Battery values come in through Start.battery while a
 * screen is open.
 */
package com.calrebex.batterydoctor;

import static com.calrebex.batterydoctor.Start.battery;
import static com.calrebex.batterydoctor.Start.launch;
import static com.calrebex.batterydoctor.Start.launchApp;
import static com.calrebex.batterydoctor.Start.text;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Clicks the control and returns the intent that it started. */
	private static Intent click(Activity screen, int control) {
		screen.findViewById(control).performClick();
		// getNextStartedActivity takes the intent off Robolectric's record, so each started intent
		// is read once, in order.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static Activity open(Activity screen, int control) throws Exception {
		return launch(click(screen, control));
	}

	/**
	 * Instrumenting the app's own package lets Robolectric's clock reach its classes, so the
	 * 90-second idles count as elapsed time for the estimate.
	 */
	@Test
	@Config(instrumentedPackages = "com.calrebex.batterydoctor")
	public void batteryLifeTimesOnePercentTimesLevel() throws Exception {
		battery(new Intent().putExtra("level", 50));
		Activity life = open(launchApp(), R.id.imageView4);
		ShadowLooper.idleMainLooper(90, SECONDS);
		battery(new Intent().putExtra("level", 49));
		assertEquals("", text(life, R.id.textView3));
		ShadowLooper.idleMainLooper(90, SECONDS);
		battery(new Intent().putExtra("level", 48));
		assertEquals("48%", text(life, R.id.textView1));
		// One percent dropped from 49 to 48 over 90 s, and 90 s times the 48 percent left is 4320
		// s, shown as 1 h 12 min; the single drop to 49 gave no estimate yet.
		assertEquals("0d:1h:12M:0s", text(life, R.id.textView3));
	}

	@Test
	public void detailsShowFiveLinesAndUnknownCodes() throws Exception {
		battery(new Intent().putExtra("technology", "Li-ion").putExtra("status", 2).putExtra("health", 2)
				.putExtra("voltage", 4150).putExtra("temperature", 312));
		Activity details = open(launchApp(), R.id.imageView5);
		assertEquals("TECHNOLOGY: Li-ion", text(details, R.id.textView1));
		assertEquals("STATUS: Charging", text(details, R.id.textView2));
		assertEquals("HEALTH: Good", text(details, R.id.textView3));
		// Voltage arrives in millivolts and temperature in tenths of a degree, so 4150 reads 4.15V
		// and 312 reads 31.2°C.
		assertEquals("VOLTAGE: 4.15V", text(details, R.id.textView4));
		assertEquals("TEMPERATURE: 31.2\u00B0C", text(details, R.id.textView5));
		String[][] codes = {{"3", "Discharging", "Over Heat"}, {"4", "Not Charging", "Dead"}, {"5", "Full", "Over Voltage"},
				{"6", "Unknown", "Failure"}, {"7", "Unknown", "Unknown"}};
		for (String[] code : codes) {
			// Status and health get the same code, so each row pairs the two labels that one
			// number gives; codes 6 and up give an Unknown status.
			battery(new Intent().putExtra("status", Integer.parseInt(code[0])).putExtra("health", Integer.parseInt(code[0])));
			assertEquals("STATUS: " + code[1], text(details, R.id.textView2));
			assertEquals("HEALTH: " + code[2], text(details, R.id.textView3));
		}
		// With no status or health extras, both lines fall back to Unknown.
		battery(new Intent());
		assertEquals("STATUS: Unknown", text(details, R.id.textView2));
		assertEquals("HEALTH: Unknown", text(details, R.id.textView3));
	}

	@Test
	public void aboutShowsVersionAndRateOpensStore() throws Exception {
		Activity about = open(launchApp(), R.id.imageView1);
		assertEquals("VersionCode=1 \nversionName=1.0\nDeveloped By: \nJordan Example", text(about, R.id.textView1));
		Intent rate = click(about, R.id.button1);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.example.batterydoctor", rate.getDataString());
	}

	@Test
	public void controlsOpenTheirScreens() throws Exception {
		Activity main = launchApp();
		// The same bar of controls is checked on the main, battery-life and details screens.
		for (Activity screen : new Activity[] {main, open(main, R.id.imageView4), open(main, R.id.imageView5)}) {
			assertEquals(MainActivity.class, open(screen, R.id.imageView3).getClass());
			assertEquals(BatteryLife.class, open(screen, R.id.imageView4).getClass());
			assertEquals(Details.class, open(screen, R.id.imageView5).getClass());
			Intent more = click(screen, R.id.imageView6);
			assertEquals(Intent.ACTION_VIEW, more.getAction());
			// Any of five store ids is accepted, so the test holds whichever one the control
			// picks; the data string is the failure message.
			assertTrue(more.getDataString(), Arrays.asList("com.example.bputcgpacalculator", "com.example.bluechat",
					"com.example.flashtorch", "com.example.age_o_pedia", "com.example.populationclock")
					.contains(more.getData().getQueryParameter("id")));
		}
		assertEquals(Inform.class, open(main, R.id.imageView1).getClass());
	}
}
