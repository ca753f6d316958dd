/*
 * Fragment version of the base progress-dialog handling: messages sent to messageHandler with code
 * 301 dismiss the shared dialog and code 302 replace it with a new one built on the host activity.
 * The handler exists only after onCreate.
 */
package com.lorvitro.familybandpublic.base;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class BaseFragment extends Fragment implements Handler.Callback {
	public Dialog progressDialog;//进度对话框
	public Handler messageHandler;
	
	/**
	 * Code 302 reads "content" for the text and "canclable" for whether the back key can cancel
	 * it. A missing "canclable" key reads as false.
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
					// Uses the host activity as context. If the fragment is detached,
					// getActivity() returns null and the exception is caught.
					progressDialog = ProgressDialog.show(getActivity(), "", data.getString("content"), true, canclable, new FragmentProgressCancelListener(this));
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
				}catch(Exception e) {
					try{
						// The retry uses the same getActivity() context and differs only in its
						// cancel listener. If both attempts fail, nothing is shown.
						progressDialog = ProgressDialog.show(getActivity(), "", data.getString("content"), true, canclable, new FragmentProgressCancelFallback(this));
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Created on the main thread, so dialog changes requested from other threads run on the UI
		// thread.
		messageHandler = new Handler(this);
	}
}
