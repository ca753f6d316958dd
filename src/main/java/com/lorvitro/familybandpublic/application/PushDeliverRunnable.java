/*
 * Runs on the main thread after a push notification click and first records the click for tracking
 * and analytics. Without a stored phone number, it opens phone verification and marks userInfo.
 * Otherwise it requests the user's message list, and InformationListHandler turns the reply into a
 * list screen.
 */
package com.lorvitro.familybandpublic.application;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lorvitro.familybandpublic.common.RequestUtils;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

class PushDeliverRunnable implements Runnable {
	
	final PushClickReceiver receiver;
	final Context context;
	final UMessage message;

	PushDeliverRunnable(PushClickReceiver receiver, Context context, UMessage message) {
		this.receiver = receiver;
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		
		// Stored so InformationListHandler can start the list activity from this context when the
		// 20504 reply arrives.
		receiver.application.context = context;
		
		UTrack.getInstance(receiver.application.getApplicationContext()).trackMsgClick(message);
    	MobclickAgent.onEvent(context, "message");

			// Matches when no phone number is stored, because getString then returns this same
			// default text.
			if(receiver.application.preferences.getString("telphone", "验证手机号").equals("验证手机号"))
			{
				Toast.makeText(context, "请验证登录后，再操作", Toast.LENGTH_LONG).show();
				Intent intent = new Intent();
				intent.setClass(context, login_check_telphone.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				// userInfo is set to "information" only on this unverified path.
				receiver.application.setUserInfo("information");
			}
			
			else
			{
				Map<String, String> parames = new HashMap<String, String>();
				// userhId defaults to 0 when no user id is stored, and that 0 is still sent.
				parames.put("userid", "" + receiver.application.preferences.getInt("userhId", 0));
				RequestUtils.startPostRequest(context,receiver.application.handler, parames, "/msg/getByUserid.htm",
						20504);
			}
		

	}
}
