/*
 * Clears the static exitPending flag of AccelerateActivity when the timer fires, on the timer's
 * own thread.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import java.util.TimerTask;

class FlagResetTimerTask extends TimerTask {
	final AccelerateActivity activity;

	FlagResetTimerTask(AccelerateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AccelerateActivity.exitPending = false;
	}
}
