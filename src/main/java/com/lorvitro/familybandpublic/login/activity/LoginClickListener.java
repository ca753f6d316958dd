/*
 * Checks that the phone and code fields are filled and fills the activity's device info. It then
 * builds a JSON object of phone number, OS version and subscriber and device ids. It posts that
 * object with the code as request 20102, and the reply is handled in
 * login_check_telphone.handleMessage.
 */
package com.lorvitro.familybandpublic.login.activity;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.lorvitro.familybandpublic.common.RequestUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class LoginClickListener implements OnClickListener {

	final login_check_telphone activity;

	LoginClickListener(login_check_telphone activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The phone check comes first, so when both fields are empty only the phone message is
		// shown.
		if (!activity.phoneEdit.getText().toString().equals("")
				&& !activity.codeEdit.getText().toString().equals("")) {
			// 添加用户管理手机信息
			activity.prepareLoginData();
			  // prepareLoginData must run before this point because hPhonenumber is read from
			  // deviceInfo's title, which that method sets to the phone field text.
			  JSONObject json = new JSONObject();
		        
		        try{
		   
		            json.put("hPhonenumber",activity.deviceInfo.getTitle());
		            
		            
		            json.put("hSystemtype","android"+Build.VERSION.RELEASE);  //手机的系统
		            
		          
		            json.put("hImsi", activity.telephonyManager.getSubscriberId());              //  IMSI号
		            json.put("hImei", activity.telephonyManager.getDeviceId());                   //  IMEI号
		            
		        }catch(Exception e){
		            // Any exception while reading the ids, such as a permission exception, writes
		            // the same fixed text into both id entries, replacing an IMSI that was already
		            // added.
		            try {
		                json.put("hImsi", "android6受限");              //  IMSI号
		                json.put("hImei", "android6受限"); 
		            } catch (JSONException e1) {
		                e1.printStackTrace();
		            }
		            
		            e.printStackTrace();
		        }
		        
		        
		        Map<String , Object> inlist = new HashMap<String, Object>();
		        inlist.put("parame", json.toString());
				inlist.put("code", activity.codeEdit.getText().toString());
				RequestUtils.startPostRequest(activity,activity.messageHandler,inlist,"/user/codeLogin.htm", 20102);
			} else {
				if(activity.phoneEdit.getText().toString().equals("")){
				Toast toast = Toast.makeText(activity.getApplicationContext(),
						"手机号码不能为空", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				}else{
					Toast toast = Toast.makeText(activity.getApplicationContext(),
							"验证码不能为空", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}		
	}


}
