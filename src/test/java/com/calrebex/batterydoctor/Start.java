/*
 * Shared helpers plus a manual entry point. battery posts a sticky battery-changed broadcast and
 * runs the main looper, so receivers see it before the call returns. launchApp and launch start
 * activities through package-manager resolution and Robolectric's activity controller. text and
 * picture read what a screen shows.
 */
package com.calrebex.batterydoctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: feeds the battery from -Dlevel and -Dplugged, launches the app in Robolectric as a phone's launcher
 * does and prints what the main screen shows. Run it with: mvn -q test -Dtest=Start -Dlevel=45 -Dplugged=0
 * The tests launch the app and feed the battery through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Integer.getInteger falls back to 100 and 0 when a property is unset or not a number.
		battery(new Intent().putExtra("level", Integer.getInteger("level", 100)).putExtra("plugged", Integer.getInteger("plugged", 0)));
		Activity main = launchApp();
		System.out.println(text(main, R.id.textView1) + " | " + text(main, R.id.textView2) + " | picture " + picture(main));
	}

	/** Sends the sticky battery broadcast with these extras, as the phone does, and delivers it. */
	static void battery(Intent extras) {
		// Because the broadcast is sticky, it also reaches receivers registered afterwards, which
		// is how a screen launched later gets its starting level.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtras(extras));
		ShadowLooper.idleMainLooper();
	}

	static Activity launchApp() throws ClassNotFoundException {
		return launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calrebex.batterydoctor"));
	}

	/** Starts the activity that the package manager resolves the intent to. */
	static Activity launch(Intent intent) throws ClassNotFoundException {
		// resolveActivity returns null when no activity matches, and that fails here with a
		// NullPointerException.
		String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		// setup drives the activity through create, start and resume, and the intent becomes its
		// getIntent.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The name of the drawable in the main screen's battery picture, or none. */
	static String picture(Activity main) {
		Drawable drawable = ((ImageView) main.findViewById(R.id.imageView2)).getDrawable();
		// The tests compare the entry name of the resource the drawable was loaded from, such as
		// b2.
		return drawable == null ? "none" : main.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
	}
}
