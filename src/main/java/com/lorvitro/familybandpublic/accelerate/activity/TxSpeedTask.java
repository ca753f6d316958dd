/*
 * Measures upload speed on the main screen the same way RxSpeedTask measures download. It reads
 * the device-wide sent byte counter five times, one second apart, posting message 5 with a map of
 * speed string and dial angle each time, then message 6.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.net.TrafficStats;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

class TxSpeedTask implements Runnable {
	final AccelerateActivity activity;
	
	int count;


	TxSpeedTask(AccelerateActivity activity) {
		this.activity = activity;

		count = 0;
	}

	@Override
	public void run() {
		while (count < 5) {
			count++;
			activity.txBytesTotal = TrafficStats.getTotalTxBytes();

			final long speedBytesPerSecond = activity.txBytesTotal
					- activity.txBytesBefore;
			activity.txBytesBefore = activity.txBytesTotal;

			// 每秒字节数转换成kbps（每秒千比特）
			double kbitTypeSpeed = (speedBytesPerSecond * 8.0) / 1024.0;
			String kbitTypeSpeedResult = activity.speedFormat.format(kbitTypeSpeed / 1024);
			if (kbitTypeSpeedResult.startsWith(".")) {
				kbitTypeSpeedResult = "0" + kbitTypeSpeedResult;
			}

			float degree = activity.speedToDegree(kbitTypeSpeed);

			// peakBytes is shared with RxSpeedTask, so an upload sample is kept only if it beats
			// every delta either task has seen; upSpeed and downloadDegree then take its values.
			if (speedBytesPerSecond > activity.peakBytes) {
				activity.peakBytes = speedBytesPerSecond;
				activity.upSpeed = kbitTypeSpeedResult;
				activity.downloadDegree = degree;
			}

			Map<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("cur_speed", kbitTypeSpeedResult);
			resultMap.put("cur_degree", degree);

			Message msg = activity.messageHandler
					.obtainMessage(5);
			msg.obj = resultMap;

			activity.messageHandler.sendMessage(msg);

			try {
				Thread.sleep(1 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// No flags change here, unlike at the end of RxSpeedTask.
		Message msg = activity.messageHandler.obtainMessage(6);

		activity.messageHandler.sendMessage(msg);
	}

}
