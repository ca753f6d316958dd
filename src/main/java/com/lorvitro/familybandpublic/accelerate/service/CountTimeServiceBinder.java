/*
 * Binder returned by countTimeService.onBind, holding a reference to the service instance that
 * created it.
 */
package com.lorvitro.familybandpublic.accelerate.service;

import android.os.Binder;

public class CountTimeServiceBinder extends Binder {
	
	final countTimeService service;
	public CountTimeServiceBinder(countTimeService service){
		
		this.service = service;
	}
}
