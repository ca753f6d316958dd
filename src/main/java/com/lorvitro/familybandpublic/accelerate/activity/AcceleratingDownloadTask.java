/*
 * Creates download traffic for the accelerating screen's measurement by reading a fixed remote
 * file byte by byte; errors are printed, and the stream, if opened, is closed in finally.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class AcceleratingDownloadTask implements Runnable {
	final AcceleratingActivity activity;

	AcceleratingDownloadTask(AcceleratingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 测试下载速度
		InputStream in = null;
		try {
			URL url = new URL("http://dlsw.baidu.com/sw-search-sp/soft/a3/14840/DAEMON_Tools_Lite_V10.1.0.74.1435028673.exe");
			URLConnection conn = url.openConnection();
			in = conn.getInputStream();

			// Bytes are thrown away; reading stops at end of stream or once AcceleratingRxTask
			// sets testFinished.
			while (in.read() != -1 && !activity.testFinished) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
