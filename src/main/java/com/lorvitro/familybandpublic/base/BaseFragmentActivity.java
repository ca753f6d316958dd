/*
 * Support-library counterpart of BaseActivity. It shows and dismisses one shared progress dialog
 * through messageHandler, with code 301 to dismiss and code 302 to show, and on KitKat and newer
 * it makes the status bar translucent. onCreate sets up both the handler and the window flag.
 * onStart then grows the title bar so that its content clears the status bar area.
 */
package com.lorvitro.familybandpublic.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorvitro.familybandpublic.R;

public class BaseFragmentActivity extends FragmentActivity implements Handler.Callback {
	public Dialog progressDialog;//进度对话框
	private View statusBar;
	public Handler messageHandler;
	
	/**
	 * Same message handling as BaseActivity: "content" is the dialog text and "canclable" decides
	 * whether back can cancel it, with false when the key is missing.
	 */
	public boolean handleMessage(Message ms) {
		Bundle data = ms.getData();//取得数据
		boolean canclable = true;//判断有没有取消对话框
		switch(ms.what) {
			case 301://关闭进度对话框
				//如果正在显示progressDialog，就先取消。
				if(progressDialog != null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				
				break;
			case 302://显示进度对话框
				System.out.println("content-------------:" + data.getString("content"));
				
				if(data == null){//如果没有这条数据，就是默认的
					data = new Bundle();
					data.putString("content", "数据处理中......");
				}else{//如果有这条数据，则判断
					canclable = data.getBoolean("canclable");
				}
				
				//如果正在显示progressDialog，就先取消。
				if(progressDialog != null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				try{
					// First attempt uses this activity as the dialog context.
					progressDialog = ProgressDialog.show(this, "", data.getString("content"), true, canclable, new FragmentActivityProgressCancelListener(this));
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
				}catch(Exception e) {
					try{
						// Falls back to the parent activity as context. A second failure is
						// swallowed and leaves no dialog.
						progressDialog = ProgressDialog.show(getParent(), "", data.getString("content"), true, canclable, new FragmentActivityProgressCancelFallback(this));
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();
					}catch(Exception e1) {
						
					}
				}
				
				
				break;
		}
		return false;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any content view is set, which is why it runs right after
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		messageHandler = new Handler(this);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = getWindow();
			// Lets the layout extend under the status bar; onStart pads the title bar to
			// compensate.
			win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				
				statusBar = this.findViewById(R.id.title_layout);
				if(statusBar != null) {
					ViewGroup.LayoutParams para = statusBar.getLayoutParams();
					float density = getResources().getDisplayMetrics().density;
					// 65 dp of height with 22 dp of top padding, so the title content sits below
					// the status bar. At density 3.0 this gives 195 px of height and 66 px of
					// padding.
					para.height = (int) (65 * density + 0.5f);
					statusBar.setLayoutParams(para);
					statusBar.setPadding(0, (int) (22 * density + 0.5f), 0, 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
