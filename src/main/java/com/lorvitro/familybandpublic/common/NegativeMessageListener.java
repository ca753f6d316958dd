/*
 * Negative-button handler for DialogHelper.showCustomDialog. It pairs with
 * PositiveMessageListener, sharing what and arg2. After sending, it resets the window alpha and
 * dismisses the dialog.
 */
package com.lorvitro.familybandpublic.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

final class NegativeMessageListener implements View.OnClickListener {
	
	final Handler handler;
	final int what;
	final int arg2;
	final WindowManager.LayoutParams params;
	final Context context;
	final Dialog dialog;
	
	NegativeMessageListener(Handler handler, int what, int arg2, WindowManager.LayoutParams params, Context context, Dialog dialog) {
		
		this.handler = handler;
		this.what = what;
		this.arg2 = arg2;
		this.params = params;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		
		Message msg = handler.obtainMessage(what);
		// arg1 0 marks the negative choice; the positive listener sends 1. Example: what 5 with
		// arg2 2 arrives here as what 5, arg1 0, arg2 2.
		msg.arg1 = 0;
		msg.arg2 = arg2;
		handler.sendMessage(msg);
		
		params.alpha = 1.0f;
		((Activity)context).getWindow().setAttributes(params);
		dialog.dismiss();
	}
}
