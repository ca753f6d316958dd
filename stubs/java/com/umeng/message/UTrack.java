/*
 * Stand-in for the Umeng push SDK's UTrack (served versions lack the app's calls): the push service's click
 * statistics are not rebuilt here, so a tracked click is not recorded anywhere.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {

	private static final UTrack INSTANCE = new UTrack();

	public static UTrack getInstance(Context context) {
		return INSTANCE;
	}

	public void trackMsgClick(UMessage msg) {
	}
}
