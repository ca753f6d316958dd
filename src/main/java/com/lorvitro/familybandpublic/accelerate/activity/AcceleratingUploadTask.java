package com.lorvitro.familybandpublic.accelerate.activity;

import java.io.File;

class AcceleratingUploadTask implements Runnable {
	final AcceleratingActivity activity;

	AcceleratingUploadTask(AcceleratingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 开始文件上传功能
		com.a.a.c.f rp = new com.a.a.c.f();
		int fileNum = 0;
		// Each file goes under its own key, file0, file1 and so on, in cachedFiles order; an empty
		// list adds none.
		for (File file : activity.cachedFiles) {
			rp.a("file" + (fileNum++), file);
		}
		com.a.a.a_2 httpClient = new com.a.a.a_2();
		com.lorvitro.familybandpublic.common.RequestUtils.configureSsl(httpClient, activity);
		activity.speedTask = httpClient.a(com.a.a.c.b.d.POST,
				"https://upload.example:8037/broadband/accelerate/testupload11111.htm", rp,
				new AcceleratingUploadCallback(this));
	}
}
