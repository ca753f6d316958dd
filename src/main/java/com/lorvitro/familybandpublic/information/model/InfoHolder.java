/*
 * A plain holder filled through setters; only title has a getter, so time and content can be set
 * but not read back through this class.
 */
package com.lorvitro.familybandpublic.information.model;

/**
 * What the sign-in screen gathers before a code login: the device id (time), the SIM serial
 * (content) and the phone number (title), which is sent as hPhonenumber.
 */
public class InfoHolder {

	private String time;
	private String content;
	private String title;

	public void setTime(String time) {
		this.time = time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
