/*
 * Click handler for the positive button of DialogHelper.showDiagnosisDialog. It sends what to the
 * handler, restores the activity window's alpha to 1.0 through the captured params, then dismisses
 * the dialog.
 */
package com.lorvitro.familybandpublic.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

final class DiagnosisClickListener implements View.OnClickListener {
	
	final Handler handler;
	final int what;
	final int arg1;
	final WindowManager.LayoutParams params;
	final Context context;
	final Dialog dialog;
	
	DiagnosisClickListener(Handler handler, int what, int arg1, WindowManager.LayoutParams params, Context context, Dialog dialog) {
		
		this.handler = handler;
		this.what = what;
		this.arg1 = arg1;
		this.params = params;
		this.context = context;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		Message msg = handler.obtainMessage(what);
		// -1 means no argument: the obtained message keeps its default arg1 of 0, so the receiver
		// can't tell arg1 -1 from arg1 0.
		if (arg1 != -1) {
			
			msg.arg1 = arg1;
		}
		handler.sendMessage(msg);
		
		params.alpha = 1.0f;
		((Activity)context).getWindow().setAttributes(params);
		dialog.dismiss();
	}
}
