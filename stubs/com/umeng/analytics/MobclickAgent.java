/* Stand-in for the analytics SDK (not available): prints each report; nothing is sent anywhere. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context context) {
		System.out.println("analytics: onResume");
	}

	public static void onPause(Context context) {
		System.out.println("analytics: onPause");
	}

	public static void onEvent(Context context, String eventId) {
		System.out.println("analytics: event " + eventId);
	}
}
