package com.lorvitro.familybandpublic.accelerate.activity;

/**
 * Every override is empty, so upload progress, success and failure are ignored.
 */
class UploadTaskCallback extends com.a.a.c.a.d {
	final UploadTask task;

	UploadTaskCallback(UploadTask task) {
		this.task = task;
	}
	@Override
	public void a(long total, long current, boolean isUploading) {
	}

	@Override
	public void a() {
	}
	@Override
	public void a(com.a.a.c.h t) {
	}
	@Override
	public void a(com.a.a.b.b error, String msg) {
	}
}
