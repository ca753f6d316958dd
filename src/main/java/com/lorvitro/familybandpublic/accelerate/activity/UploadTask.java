/*
 * Sends every file in the activity's fileList as one multipart POST after RequestUtils configures
 * SSL on the client, and keeps the returned handle in speedTask.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lorvitro.familybandpublic.common.RequestUtils;

import java.io.File;

class UploadTask implements Runnable {
	final AccelerateActivity activity;

	UploadTask(AccelerateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 开始文件上传功能
		RequestParams rp = new RequestParams();
		int fileNum = 0;
		// Parts are named file0, file1 and so on in list order; an empty list posts no file parts.
		for (File file : activity.fileList) {
			rp.addBodyParameter("file" + (fileNum++), file);
		}
		HttpUtils httpClient = new HttpUtils();
		RequestUtils.configureSsl(httpClient, activity);
		activity.speedTask = httpClient.send(HttpMethod.POST,
				"https://upload.example:8037/broadband/accelerate/testupload11111.htm", rp,
				new UploadTaskCallback(this));
	}
}
