/*
 * Measures download speed on the main screen with five one-second samples of the device-wide
 * received byte counter, each posted as message 7 with a map of its megabit string and dial angle.
 * When done, it marks the download finished, which stops SpeedDownloadTask, clears testing so a
 * new test can start, and posts message 8.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.net.TrafficStats;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

class RxSpeedTask implements Runnable {
	final AccelerateActivity activity;

	int count;

	RxSpeedTask(AccelerateActivity activity) {
		this.activity = activity;
		count = 0;
	}

	@Override
	public void run() {
		while (count < 5) {
			count++;

			//记录当前的全部接收字节数
			activity.rxBytesTotal = TrafficStats.getTotalRxBytes();
			//计算当前网速
			final long speedBytesPerSecond = activity.rxBytesTotal
					- activity.rxBytesBefore;
			activity.rxBytesBefore = activity.rxBytesTotal;


			// 每秒字节数转换成kbps（每秒千比特）
			double kbitTypeSpeed = (speedBytesPerSecond * 8.0) / 1024.0;
			String kbitTypeSpeedResult = activity.speedFormat.format(kbitTypeSpeed / 1024);
			if (kbitTypeSpeedResult.startsWith(".")) {
				kbitTypeSpeedResult = "0" + kbitTypeSpeedResult;
			}

			float degree = activity.speedToDegree(kbitTypeSpeed);

			// peakBytes is shared with TxSpeedTask, so a sample counts only if it beats the
			// highest delta either task has seen; its angle then goes to both degree fields.
			if (speedBytesPerSecond > activity.peakBytes) {
				activity.peakBytes = speedBytesPerSecond;
				activity.downSpeed = kbitTypeSpeedResult;
				activity.downloadDegree = degree;
				activity.uploadDegree = degree;
				
			}

			Map<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("cur_speed", kbitTypeSpeedResult);
			resultMap.put("cur_degree", degree);

			Message msg = activity.messageHandler
					.obtainMessage(7);
			msg.obj = resultMap;

			activity.messageHandler.sendMessage(msg);

			try {
				Thread.sleep(1 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		activity.downloadFinished = true;

		activity.testing = false;
		
		Message msg = activity.messageHandler
				.obtainMessage(8);

		activity.messageHandler.sendMessage(msg);
	}

}
