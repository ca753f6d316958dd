/*
 * Runs on a worker thread: sleeps, then posts what 1 to the activity's messageHandler through the
 * callback it holds.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

/**
 * Started once the internet check has passed: after a short pause, so the success toast can be
 * read, it asks the activity (what 1) to open the speed-test screen. Runs on a worker thread and
 * touches no views.
 */
class WifiConnectSpeedTask implements Runnable {
	final WifiConnectSpeedCallback speedCallback;

	WifiConnectSpeedTask(WifiConnectSpeedCallback speedCallback) {
		super();
		this.speedCallback = speedCallback;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			// An interruption only cuts the pause short; the message is still sent.
			e.printStackTrace();
		}
		speedCallback.activity.messageHandler.sendMessage(speedCallback.activity.messageHandler.obtainMessage(1));
	}
}
