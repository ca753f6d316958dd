/*
 * Posts download speed values 0 through 60 as what 3, one every 166 ms. Its 61 messages span about
 * 10.1 seconds, and an interrupt ends it early.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.os.Message;

class FirstSpeedRunnable implements Runnable {
	final AnimationEndListener owner;

	FirstSpeedRunnable(AnimationEndListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int i = 0;
		while (true) {
			if (i > 60) {
				return;
			}
			try {
				Thread.sleep(166);
				Message m = owner.fragment.handler
						.obtainMessage(3);
				m.obj = i;
				owner.fragment.handler.sendMessage(m);
				i++;
			} catch (final InterruptedException e) {
				e.printStackTrace();
				break;
			}
		}
	}
}
