/*
 * Stand-in for the Umeng push SDK's UmengMessageHandler (served versions lack the app's calls): the app
 * subclasses it to receive custom messages; see PushAgent for how one is delivered.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

	public void dealWithCustomMessage(Context context, UMessage msg) {
	}
}
