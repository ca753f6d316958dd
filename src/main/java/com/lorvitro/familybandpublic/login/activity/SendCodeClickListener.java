/*
 * Sends the verification-code request 20101 for the entered phone number after saving the number
 * in preferences. Only emptiness is checked here, because PhoneLimitWatcher keeps the button
 * disabled below 11 characters.
 */
package com.lorvitro.familybandpublic.login.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.lorvitro.familybandpublic.common.RequestUtils;

import java.util.HashMap;
import java.util.Map;

class SendCodeClickListener implements OnClickListener {

	final login_check_telphone activity;

	SendCodeClickListener(login_check_telphone activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if(activity.phoneEdit.getText().toString().equals("")){
		    Toast toast = Toast.makeText(activity.getApplicationContext(),
                "手机号码不能为空", Toast.LENGTH_LONG);
		    toast.setGravity(Gravity.CENTER, 0, 0);
		    toast.show();
		}else{
		// commit writes synchronously, so telphoneLocal is stored before the request goes out,
		// whether or not the request later succeeds.
		activity.getSharedPreferences("familybandpublic", Activity.MODE_PRIVATE)
		.edit().putString("telphoneLocal", activity.phoneEdit.getText().toString()).commit();
		Map <String,Object> params = new HashMap<String,Object>();
		params.put("hPhonenumber", activity.phoneEdit.getText().toString());
		RequestUtils.startPostRequest(activity, activity.messageHandler, params, "/user/sendCode.htm", 20101);
		}
	}
}
