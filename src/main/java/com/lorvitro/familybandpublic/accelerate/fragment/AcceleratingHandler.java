/*
 * Handles the countdown's messages: what 1 replaces the running CountdownThread with a fresh one,
 * and what 2 shows the "m:ss" string carried in obj.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.os.Handler;
import android.os.Message;

class AcceleratingHandler extends Handler {
	final AcceleratingFragment fragment;

	AcceleratingHandler(final AcceleratingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			this.fragment.restartThread();
			break;
		case 2:
			String remaining = (String) msg.obj;
			this.fragment.countdownText.setText(remaining);
			break;
		}
	}
}
