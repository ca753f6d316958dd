package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.lorvitro.familybandpublic.common.DialogHelper;

class WifiConnectMobileDataListener implements View.OnClickListener {
	final WifiConnectActivity activity;

	WifiConnectMobileDataListener(WifiConnectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ConnectivityManager conMan = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The continue dialog opens only while mobile data is connected or connecting. Otherwise
		// the user is told to enable it.
		// A device without a mobile radio has no mobile network info.
		boolean isMobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
				&& conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
		if(isMobile) {			
			DialogHelper.showContinueUseDialog(activity,activity.messageHandler,"",1,0,
					null, 1);
		}else{
			Toast.makeText(activity,"请确保移动数据网络打开!",Toast.LENGTH_SHORT).show();
		}
	}
}
