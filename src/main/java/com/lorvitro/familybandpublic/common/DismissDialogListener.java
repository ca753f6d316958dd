/*
 * Closes a dialog on click: it posts an empty message with the stored what code to the handler,
 * resets the caller's window parameters, then dismisses the dialog.
 */
package com.lorvitro.familybandpublic.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

final class DismissDialogListener implements View.OnClickListener {

	final Handler handler;
	final int what;
	final WindowManager.LayoutParams params;
	final Context context;
	final Dialog dialog;

	DismissDialogListener(Handler handler, int what,
			WindowManager.LayoutParams params, Context context,
			Dialog dialog) {
		this.handler = handler;
		this.what = what;
		this.params = params;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The message is only queued here, so the handler's code runs later on its own looper, not
		// inside this click.
		handler.sendEmptyMessage(what);
		// restore the activity window's full opacity
		params.alpha = 1.0f;
		((Activity) context).getWindow().setAttributes(params);
		// Dismissal comes after the window attributes are reapplied, so opacity is restored in the
		// same click.
		dialog.dismiss();
	}
}
