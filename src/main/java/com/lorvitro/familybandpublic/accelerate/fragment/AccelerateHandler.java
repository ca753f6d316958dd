/*
 * Maps message codes from the dialog and the worker threads to screen changes: 1 opens the
 * accelerating screen, 2 sets the progress end angle, and 3 and 4 write the download and upload
 * labels.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.os.Handler;
import android.os.Message;

class AccelerateHandler extends Handler {
	final AccelerateFragment fragment;

	AccelerateHandler(final AccelerateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			this.fragment.startAccelerating();
			break;
		case 2:
			int pos = (int) msg.obj;
			this.fragment.progressView.setRoundangleto(pos);
			break;
		case 3:
			// obj is a boxed Integer posted by a speed thread. For example, 42 becomes "42M/S".
			int down = (int) msg.obj;
			this.fragment.downloadSpeedText.setText(down + "M/S");
			break;
		case 4:
			int up = (int) msg.obj;
			this.fragment.uploadSpeedText.setText(up + "M/S");
			break;
		}
	}
}
