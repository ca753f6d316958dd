/*
 * Handles the reply to the request PushDeliverRunnable sends with code 20504. On status 200, it
 * opens Information_ListActivity and passes the reply's data section as the "data" extra.
 */
package com.lorvitro.familybandpublic.application;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lorvitro.familybandpublic.common.JsonParser;
import com.lorvitro.familybandpublic.information.activity.Information_ListActivity;

class InformationListHandler extends Handler {
	
	final MyApplication application;
	
	InformationListHandler(MyApplication application){
		
		this.application = application;
	}

	
	@Override
	public void handleMessage(Message msg) 
	{

		switch (msg.what) {
		
		case 20504:


				if (200 == msg.arg1) {									
						
						
							Intent intent = new Intent();
							// NEW_TASK is required because application.context comes from a push
							// callback rather than from a running activity.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							// In the code shown, application.context is assigned only in
							// PushDeliverRunnable.run, which sends the request that produces this
							// reply.
							intent.setClass(application.context, Information_ListActivity.class);
							intent.putExtra("data", JsonParser.extractData(msg.obj.toString()));
							application.context.startActivity(intent);
				}
			break;

		default:
			break;
			
		}

	}

	
}
