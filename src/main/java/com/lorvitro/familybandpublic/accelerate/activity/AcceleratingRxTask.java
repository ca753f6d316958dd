/*
 * Samples the device-wide received byte counter once a second for five rounds, posting message 7
 * after each sample and message 8 at the end. Each delta becomes a megabit-per-second string, and
 * the largest delta's string is kept as downloadSpeedResult. Setting testFinished at the end stops
 * AcceleratingDownloadTask.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.net.TrafficStats;
import android.os.Message;

class AcceleratingRxTask implements Runnable {
	final AcceleratingActivity activity;

	int count;

	AcceleratingRxTask(AcceleratingActivity activity) {
		this.activity = activity;

		count = 0;
	}

	@Override
	public void run() {
		while (count < 5) {
			count++;

			activity.rxSampleBytes = TrafficStats.getTotalRxBytes();

			final long speedBytesPerSecond = activity.rxSampleBytes
					- activity.rxBytesBefore;
			activity.rxBytesBefore = activity.rxSampleBytes;

			// 每秒字节数转换成kbps（每秒千比特）
			double kbitTypeSpeed = (speedBytesPerSecond * 8.0) / 1024.0;
			// Example: 262144 bytes in one second is 262144 × 8 / 1024 = 2048 kbit, and 2048 /
			// 1024 = 2 Mbit before formatting.
			String kbitTypeSpeedResult = activity.speedFormat
					.format(kbitTypeSpeed / 1024);
			// A formatted value without its leading zero, e.g. ".5", gets it back as "0.5".
			if (kbitTypeSpeedResult.startsWith(".")) {
				kbitTypeSpeedResult = "0" + kbitTypeSpeedResult;
			}

			// peakBytes holds the largest per-second byte count seen, shared with
			// AcceleratingTxTask.
			if (speedBytesPerSecond > activity.peakBytes) {
				activity.peakBytes = speedBytesPerSecond;
				activity.downloadSpeedResult = kbitTypeSpeedResult;
			}

			Message msg = activity.messageHandler
					.obtainMessage(7);

			activity.messageHandler.sendMessage(msg);

			try {
				Thread.sleep(1 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		activity.testFinished = true;

		activity.speedTesting = false;

		Message msg = activity.messageHandler
				.obtainMessage(8);

		activity.messageHandler.sendMessage(msg);
	}

}
