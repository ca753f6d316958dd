/*
 * Reports the post-acceleration speeds stored in prefs to broadcast receivers under the action
 * AFTER_CHANGE_SPEED, then closes the activity.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.content.Intent;
import android.view.View;

class BroadcastSpeedClickListener implements View.OnClickListener {
	final AcceleratingActivity activity;

	BroadcastSpeedClickListener(AcceleratingActivity activity) {
	  this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String afterDownloadSpeed = activity.prefs.getString(
				"after_download_speed", "未知");
		String afterUploadSpeed = activity.prefs.getString("after_upload_speed",
				"未知");
		// Missing keys default to the unknown marker; the broadcast is sent only if both speeds
		// are known, while finish runs in every case.
		if (!("未知".equals(afterDownloadSpeed))
				&& !("未知".equals(afterUploadSpeed))) {
			Intent intent = new Intent();
			intent.setAction("AFTER_CHANGE_SPEED");
			intent.putExtra("after_download_speed", afterDownloadSpeed);
			intent.putExtra("after_upload_speed", afterUploadSpeed);
			activity.sendBroadcast(intent);
		}
		activity.finish();
	}
}
