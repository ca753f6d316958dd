package com.lorvitro.familybandpublic.accelerate.activity;

/**
 * Every override is empty, so upload progress, success and failure are all ignored here.
 */
class AcceleratingUploadCallback extends com.a.a.c.a.d {
	final AcceleratingUploadTask task;

	AcceleratingUploadCallback(AcceleratingUploadTask task) {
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
	public void a(com.a.a.b.b arg1, String arg2) {
	}
}
