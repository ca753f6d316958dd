/*
 * Stand-in for ShareSDK's ShareSDK class (no registry serves it, and its share service is not
 * rebuilt here): OnekeyShare hands its content to Android's own share chooser, so there is no
 * SDK to start or stop.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}
}
