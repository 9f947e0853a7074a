/*
 * Stand-in for the AdBuddiz ad SDK, an ad service that no registry serves and that is not rebuilt here.
 * It shows no ad: it only logs each request, under the tag "AdBuddiz", with the publisher key it was given.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public final class AdBuddiz {

	private static String publisherKey;

	public static void setPublisherKey(String key) {
		publisherKey = key;
	}

	public static void showAd(Activity activity) {
		Log.i("AdBuddiz", "ad asked by " + activity.getLocalClassName() + " with key " + publisherKey);
	}
}
