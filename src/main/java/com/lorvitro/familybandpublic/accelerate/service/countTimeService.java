/*
 * Bound service: each call to onBind returns a new CountTimeServiceBinder wrapping this instance.
 */
package com.lorvitro.familybandpublic.accelerate.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class countTimeService extends Service {
	
	private int startSecond = 29;
	private int endSecond = 59;
	private boolean running = false;
	@Override
	public IBinder onBind(Intent intent) {
		
		return new CountTimeServiceBinder(this);
	}

}
