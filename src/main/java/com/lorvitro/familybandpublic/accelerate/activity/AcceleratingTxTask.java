/*
 * Samples the device-wide sent byte counter once a second for five rounds with the same megabit
 * conversion as the receive sampler, posting message 5 per sample and message 6 when done. The
 * largest delta's string becomes uploadSpeedResult, and no stop flags are set here.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.net.TrafficStats;
import android.os.Message;

class AcceleratingTxTask implements Runnable {
	final AcceleratingActivity activity;
	
	int count;


	AcceleratingTxTask(AcceleratingActivity activity) {
		this.activity = activity;

		count = 0;
	}

	@Override
	public void run() {
		while (count < 5) {
			count++;
			activity.txSampleBytes = TrafficStats.getTotalTxBytes();

			// If txBytesBefore still holds 0, the first delta is the whole transmit count since
			// boot, and that delta then sets peakBytes.
			final long speedBytesPerSecond = activity.txSampleBytes
					- activity.txBytesBefore;
			activity.txBytesBefore = activity.txSampleBytes;

			// 每秒字节数转换成kbps（每秒千比特）
			double kbitTypeSpeed = (speedBytesPerSecond * 8.0) / 1024.0;
			String kbitTypeSpeedResult = activity.speedFormat.format(kbitTypeSpeed / 1024);
			if (kbitTypeSpeedResult.startsWith(".")) {
				kbitTypeSpeedResult = "0" + kbitTypeSpeedResult;
			}

			// peakBytes is also raised by AcceleratingRxTask, so a sent count is kept only if it
			// beats the highest either task has seen.
			if (speedBytesPerSecond > activity.peakBytes) {
				activity.peakBytes = speedBytesPerSecond;
				activity.uploadSpeedResult = kbitTypeSpeedResult;
			}

			Message msg = activity.messageHandler
					.obtainMessage(5);

			activity.messageHandler.sendMessage(msg);

			try {
				Thread.sleep(1 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// Sent about five seconds after start, since each round sleeps one second.
		Message msg = activity.messageHandler.obtainMessage(6);

		activity.messageHandler.sendMessage(msg);
	}

}
