/*
 * Posts progress angles 0 through 306 as what 2, one every 32 ms. Its 307 messages take about 9.8
 * seconds, tracking the 306-degree rotation, and an interrupt ends it early.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.os.Message;

class ProgressRunnable implements Runnable {
	final AnimationEndListener owner;

	ProgressRunnable(AnimationEndListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int i = 0;
		while (true) {
			if (i > 306) {
				return;
			}
			try {
				Thread.sleep(16 * 2);
				Message m = owner.fragment.handler
						.obtainMessage(2);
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
