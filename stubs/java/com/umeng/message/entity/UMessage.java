/*
 * Stand-in for the Umeng push SDK's UMessage (served versions lack the app's calls): a push message made from
 * JSON; the app reads only its "custom" text (a JSON value that is an object reads as its text).
 */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

	public String custom;

	public UMessage(JSONObject json) {
		custom = json.optString("custom", null);
	}
}
