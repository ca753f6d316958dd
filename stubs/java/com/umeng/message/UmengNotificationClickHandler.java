/*
 * Stand-in for the Umeng push SDK's UmengNotificationClickHandler (served versions lack the app's calls): the
 * app subclasses it to act on a tapped push notification; see PushAgent for how one is delivered.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

	public void dealWithCustomAction(Context context, UMessage msg) {
	}
}
