/*
 * Closes a dialog on click: it sends the handler a message with the stored what code and an
 * optional arg1, puts the activity window back to alpha 1.0, then dismisses the dialog.
 */
package com.lorvitro.familybandpublic.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

final class DismissDialogWithArgListener implements View.OnClickListener {
	final Handler handler;
	final int what;
	final int arg;
	final WindowManager.LayoutParams params;
	final Context context;
	final Dialog dialog;

	DismissDialogWithArgListener(Handler handler, int what, int arg,
			WindowManager.LayoutParams params, Context context,
			Dialog dialog) {
		this.handler = handler;
		this.what = what;
		this.arg = arg;
		this.params = params;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// obtainMessage takes a pooled Message already targeted at this handler, with arg1
		// starting at 0.
		Message m = handler.obtainMessage(what);
		// -1 means the message carries no arg1
		if (arg != -1)
			m.arg1 = arg;
		handler.sendMessage(m);
		params.alpha = 1.0f;
		((Activity) context).getWindow().setAttributes(params);
		dialog.dismiss();
	}
}
