/*
 * Application class that, at process start, resets the login and mobile flags in shared
 * preferences. It turns push delivery on or off from the informationRemind setting and installs
 * the push message and notification-click handlers. It also holds state those handlers share: the
 * preferences, a context set on notification click, the handler for the message-list reply and a
 * userInfo marker.
 */
package com.lorvitro.familybandpublic.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.umeng.message.PushAgent;

public class MyApplication extends Application {
	
	private String userInfo = "";
	
	Context context;
	/**
	 * Built by the field initializer, so it exists before onCreate runs; PushDeliverRunnable
	 * passes it to RequestUtils for code 20504.
	 */
	public Handler handler = new InformationListHandler(this);
	SharedPreferences preferences;
	
	private static final String TAG = MyApplication.class.getName();
	
	public String getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(String userInfo) {
		this.userInfo = userInfo;
	}



	@Override
	public void onCreate() {
	    super.onCreate();			
	    preferences = getSharedPreferences("familybandpublic", MODE_PRIVATE);
	    
	    // Every launch starts as logged out, whatever the previous session stored.
	    preferences.edit().putString("login", "fail").commit();
	    
	    preferences.edit().putString("ismobilecom", "0").commit();
	    
	    PushAgent  mPushAgent = PushAgent.getInstance(this);
	    
	    /*
	     * 设置是否允许通知
	     */
	
			    if(preferences.getBoolean("informationRemind", true))
			    {
			    	// informationRemind defaults to true, so push stays enabled until that
			    	// preference is set to false.
			    	mPushAgent.enable();		    	
			    }
			    else {
			    	mPushAgent.disable();
			}

	    PushAgent.getInstance(this).onAppStart();
		mPushAgent.setMessageHandler(new PushMessageReceiver(this));
	    
	    mPushAgent.setNotificationClickHandler(new PushClickReceiver(this));


	}

}
