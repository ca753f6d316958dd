/*
 * Posts upload speed values 0 through 90 as what 4, one every 111 ms. Its 91 messages span about
 * 10.1 seconds, and an interrupt ends it early.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.os.Message;

class SecondSpeedRunnable implements Runnable {
	final AnimationEndListener owner;

	SecondSpeedRunnable(AnimationEndListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int i = 0;
		while (true) {
			if (i > 90) {
				return;
			}
			try {
				Thread.sleep(111);
				Message m = owner.fragment.handler
						.obtainMessage(4);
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
