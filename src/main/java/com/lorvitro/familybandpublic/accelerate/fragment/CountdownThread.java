/*
 * Background countdown that posts one "m:ss" string per second to the fragment's handler as what
 * 2, from 29:59 down to 0:00. It then starts over for as long as running stays true.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.os.Message;

public class CountdownThread extends Thread {
	final AcceleratingFragment fragment;
	// Volatile, so a stop set from the main thread is seen by this thread.
	private volatile boolean running = true;

	public CountdownThread(AcceleratingFragment fragment) {
		this.fragment = fragment;
	}

	public void setStopped(final boolean stopped) {
		this.running = !stopped;
	}

	@Override
	public void run() {
		while (this.running) {
			try {
				for (int i = 29; i >= 0 && this.running; i--) {
					for (int j = 59; j >= 0 && this.running; j--) {
						Thread.sleep(1000);
						// The flag is checked again after the sleep, so a stop issued during the
						// sleep does not post one more value.
						if (!this.running) {
							break;
						}

						Message message = this.fragment.handler
								.obtainMessage(2);
						// Seconds are zero-padded: i=4, j=7 gives "4:07".
						message.obj = i + ":" + (j < 10 ? "0" + j : j);
						this.fragment.handler.sendMessage(message);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
