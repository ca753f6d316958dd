package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.util.Log;

import java.io.File;

/**
 * Update download callback. It opens the downloaded file through getOpenFileIntent.
 */
class ApkDownloadCallback extends com.a.a.c.a.d {

	final FileDownloadListener outer;

	final File file;

	ApkDownloadCallback(FileDownloadListener outer, File file) {
		this.outer = outer;
		this.file = file;
	}

	@Override
	public void a() {
		Log.d("zzz", c());
	}

	@Override
	public void a(com.a.a.c.h prog) {
		Log.d("zzz", "下载好的文件：" + ((File) prog.a).getPath());
		// Opens the file given to the constructor, not the path logged from prog.
		Intent intent = outer.getOpenFileIntent(file);
		outer.activity.startActivity(intent);
	}

	@Override
	public void a(com.a.a.b.b axisError, String msg) {
		Log.d("zzz", "msg:" + msg);
		// Only this exact message is treated as a finished download; any other message is just
		// logged.
		if ("maybe the file has downloaded completely".equals(msg)) {
			Intent intent = outer.getOpenFileIntent(file);
			outer.activity.startActivity(intent);
		}
	}

	@Override
	public void a(long current, long total, boolean forceDownload) {
		Log.d("zzz", "totla:" + current + "     current:" + total);
	}

}
