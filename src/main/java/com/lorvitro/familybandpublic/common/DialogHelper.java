/*
 * Builds the app's two-button confirmation dialogs, from shared_dialog_layout or from
 * speedup_layout for acceleration. Each button's listener reports the choice to a Handler as a
 * Message, resets the activity window's alpha to 1.0 through the LayoutParams taken here, and
 * dismisses the dialog. The context must be an Activity, because every method casts it to reach
 * the window. Touches outside a dialog don't close it. accountSwitched is the only state shared
 * with the listeners.
 */
package com.lorvitro.familybandpublic.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;

public class DialogHelper {
	
	/**
	 * Set to true by SwitchAccountConfirmListener, set to false by SwitchAccountCancelListener and
	 * read by showSwitchAccountDialog. Being static, it holds one value for every dialog and
	 * activity.
	 */
	static boolean accountSwitched = false;
	
	/**
	 * The positive click sends what1 through DiagnosisClickListener, which copies arg1 unless it
	 * is -1. The negative click hands what2 to DismissDialogListener.
	 */
	public static void showDiagnosisDialog(Context context, Handler handler, String msg, int what1, int what2, String ok, int arg1){
		
		Dialog dialog = null;
		Window window = ((Activity)context).getWindow();
		// getAttributes returns the window's own attribute object, so each listener changes alpha
		// on that object in place and reapplies it with setAttributes.
		WindowManager.LayoutParams params = window.getAttributes();
		
		Button positiv = null;
		Button negative = null;
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		
		// Inflated with a null parent, so the root's layout_ attributes from the XML aren't
		// applied; the view later becomes the dialog's whole content.
		View layoutView = layoutInflater.inflate(R.layout.shared_dialog_layout, null);
		
		TextView messageView = (TextView) layoutView.findViewById(R.id.big_txt);
		TextView messageView2 = (TextView) layoutView.findViewById(R.id.small_txt);
		
		// Example: arg1 3 shows the data-network prompt, while any other value such as -1 or 0
		// shows the start-diagnosis prompt.
		if (arg1 != 3) {
			
			messageView.setText("开始诊断提示");
			messageView2.setText("远程诊断需通过移动网络络进行，请确认");
		}
		else if (arg1 == 3) {
			
			messageView.setText("数据网络开启提示");
			messageView2.setText("远程诊断需通过移动网络进行，请开启数据网络");
		}
		
		// The dialog is created before the listeners because each listener keeps a reference to it
		// in order to dismiss it.
		dialog = new Dialog(context, R.style.arch_dialog);
		
        positiv = (Button) layoutView.findViewById(R.id.positiveButton);

        // A null ok keeps the button label defined in the layout.
        if (ok != null) {
        	
        	positiv.setText(ok);
        }
		positiv.setOnClickListener(new DiagnosisClickListener(handler, what1, arg1, params, context, dialog));
		
		negative = (Button) layoutView.findViewById(R.id.negativeButton);
		negative.setOnClickListener(new DismissDialogListener(handler, what2, params, context, dialog));
		
		dialog.setTitle("");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layoutView);
		dialog.show();
	}
	
	/**
	 * Both buttons send the same what and arg2. PositiveMessageListener sets arg1 to 1 and
	 * NegativeMessageListener to 0, so the handler tells the answer apart by arg1.
	 */
	public static void showCustomDialog(Context context, Handler handler, String msg, String content, String okbtn, String nobtn, int what, int arg2){
		
		Dialog dialog = null;
		Window window = ((Activity)context).getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		
		Button positiv = null;
		Button negative = null;
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		
		View layoutView = layoutInflater.inflate(R.layout.shared_dialog_layout, null);
		
		TextView messageView = (TextView) layoutView.findViewById(R.id.big_txt);
		TextView messageView2 = (TextView) layoutView.findViewById(R.id.small_txt);
		
        messageView.setText(msg);
        messageView2.setText(content);
		
		dialog = new Dialog(context, R.style.arch_dialog);
		
        positiv = (Button) layoutView.findViewById(R.id.positiveButton);
		positiv.setText(okbtn);
		positiv.setOnClickListener(new PositiveMessageListener(handler, what, arg2, params, context, dialog));
		
		negative = (Button) layoutView.findViewById(R.id.negativeButton);
		negative.setText(nobtn);
		negative.setOnClickListener(new NegativeMessageListener(handler, what, arg2, params, context, dialog));
		
		dialog.setTitle("");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layoutView);
		dialog.show();
	}
	
	/**
	 * The result is read right after show(), which returns without waiting for a click. It is
	 * therefore the value left by an earlier switch-account dialog, or false if none was answered.
	 * A confirm click also sends what 1 to the handler.
	 */
	public static boolean showSwitchAccountDialog(Context context, String msg, String okbtn, String nobtn, Handler handler){
		
		Dialog dialog = null;
		Window window = ((Activity)context).getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		
		Button positiv = null;
		Button negative = null;
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		
		View layoutView = layoutInflater.inflate(R.layout.shared_dialog_layout, null);
		
		TextView messageView1 = (TextView) layoutView.findViewById(R.id.big_txt);
		TextView messageView2 = (TextView) layoutView.findViewById(R.id.small_txt);
		
		messageView1.setText("切换账号");
		messageView2.setText(msg);
		
		dialog = new Dialog(context, R.style.arch_dialog);
		
        positiv = (Button) layoutView.findViewById(R.id.positiveButton);
        positiv.setText(okbtn);
        positiv.setOnClickListener(new SwitchAccountConfirmListener(params, context, handler, dialog));
		
		negative = (Button) layoutView.findViewById(R.id.negativeButton);
		negative.setText(nobtn);
		negative.setOnClickListener(new SwitchAccountCancelListener(params, context, dialog));
		
		dialog.setTitle("");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layoutView);
		dialog.show();
		
		return accountSwitched;
	}
	
	/**
	 * The titles are fixed text about cellular data use. The positive button passes what1 and arg1
	 * to DismissDialogWithArgListener; the negative one passes what2 to
	 * DismissDialogNotifyListener.
	 */
	public static void showContinueUseDialog(Context context, Handler handler, String msg, int what1, int what2, String ok, int arg1){
		
		Dialog dialog = null;
		Window window = ((Activity)context).getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		
		Button positiv = null;
		Button negative = null;
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		
		View layoutView = layoutInflater.inflate(R.layout.shared_dialog_layout, null);
		
		TextView messageView1 = (TextView) layoutView.findViewById(R.id.big_txt);
		TextView messageView2 = (TextView) layoutView.findViewById(R.id.small_txt);
		
        messageView1.setText("继续使用提示");
        messageView2.setText("继续使用将产生蜂窝数据流量");
		
		dialog = new Dialog(context, R.style.arch_dialog);
		
        positiv = (Button) layoutView.findViewById(R.id.positiveButton);
		positiv.setOnClickListener(new DismissDialogWithArgListener(handler, what1, arg1, params, context, dialog));
		
		negative = (Button) layoutView.findViewById(R.id.negativeButton);
		negative.setOnClickListener(new DismissDialogNotifyListener(handler, what2, params, context, dialog));
		
		dialog.setTitle("");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layoutView);
		dialog.show();
	}
	
	/**
	 * The fixed texts ask whether to install. The positive button passes what1 and arg1 to
	 * DismissDialogWithArgNotifyListener; the negative one passes what2 to
	 * DismissDialogSignalListener.
	 */
	public static void showVersionUpdateDialog(Context context, Handler handler, String msg, int what1, int what2, String ok, int arg1){
		
		Dialog dialog = null;
		Window window = ((Activity)context).getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		
		Button positiv = null;
		Button negative = null;
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		
		View layoutView = layoutInflater.inflate(R.layout.shared_dialog_layout, null);
		
		TextView messageView1 = (TextView) layoutView.findViewById(R.id.big_txt);
		TextView messageView2 = (TextView) layoutView.findViewById(R.id.small_txt);
		
        messageView1.setText("版本升级");
        messageView2.setText("是否安装");

        dialog = new Dialog(context, R.style.arch_dialog);
		
        positiv = (Button) layoutView.findViewById(R.id.positiveButton);
		positiv.setOnClickListener(new DismissDialogWithArgNotifyListener(handler, what1, arg1, params, context, dialog));
		
		negative = (Button) layoutView.findViewById(R.id.negativeButton);
		negative.setOnClickListener(new DismissDialogSignalListener(handler, what2, params, context, dialog));
		
		dialog.setTitle("");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layoutView);
		dialog.show();
	}
	
	/**
	 * Warns that no Wi-Fi is connected before a retest. The positive button passes what1 and arg1
	 * to DismissDialogWithArgSignalListener; the negative one passes what2 to
	 * DismissDialogEventListener.
	 */
	public static void showRetestWifiDialog(Context context, Handler handler, String msg, int what1, int what2, String ok, int arg1){
		
		Dialog dialog = null;
		Window window = ((Activity)context).getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		
		Button positiv = null;
		Button negative = null;
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		
		View layoutView = layoutInflater.inflate(R.layout.shared_dialog_layout, null);
		
		TextView messageView1 = (TextView) layoutView.findViewById(R.id.big_txt);
		TextView messageView2 = (TextView) layoutView.findViewById(R.id.small_txt);
		
        messageView1.setText("再次测速提示");
        messageView2.setText("您当前没有连接WiFi，将产生较大移动数据流量");
		
		dialog = new Dialog(context, R.style.arch_dialog);
		
        positiv = (Button) layoutView.findViewById(R.id.positiveButton);
		positiv.setOnClickListener(new DismissDialogWithArgSignalListener(handler, what1, arg1, params, context, dialog));
		
		negative = (Button) layoutView.findViewById(R.id.negativeButton);
		negative.setOnClickListener(new DismissDialogEventListener(handler, what2, params, context,dialog));
		
		dialog.setTitle("");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layoutView);
		dialog.show();
	}
	
	/**
	 * Uses speedup_layout, whose bodyView shows the minutes stored under accelerateTime in the
	 * familybandpublic preferences, or 30 when none was saved. Example: a stored 45 shows 45
	 * minutes.
	 */
	public static void showAccelerateDialog(Context context, Handler handler, String msg, int what1, int what2, String ok, int arg1){
		
		Dialog dialog = null;
		Window window = ((Activity)context).getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		
		Button positiv = null;
		Button negative = null;
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		
		View layoutView = layoutInflater.inflate(R.layout.speedup_layout, null);
		dialog = new Dialog(context, R.style.arch_dialog);
		
		positiv = (Button) layoutView.findViewById(R.id.positiveButton);
		negative = (Button) layoutView.findViewById(R.id.negativeButton);
		
		TextView body = (TextView) layoutView.findViewById(R.id.bodyView);
		
		SharedPreferences sp = context.getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
		int minutes = sp.getInt("accelerateTime", 30);
		
		body.setText("宽带小助手将为您提供"+ minutes +"分钟的加速");
		
        if (ok != null) {
        	
		    positiv.setText(ok);
        }
        positiv.setOnClickListener(new DismissDialogWithArgEventListener(handler, what1, arg1, params, context, dialog));
		
		negative.setOnClickListener(new EmptyMessageDismissListener(handler, what2, params, context, dialog));
		
		dialog.setTitle("");
		
		// 将对话框上移
		Window dialogWindow = dialog.getWindow();
		// A fresh LayoutParams carries the 160-pixel y offset and is applied before setContentView
		// and show.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.y = -160;
		dialogWindow.setAttributes(lp);
		
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layoutView);
		dialog.show();
	}
}
