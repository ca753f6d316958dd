/*
 * Each start reads the isupdate flag from its intent and posts to /pav/getLP.htm through
 * RequestUtils with an empty parameter map, together with 20702. The reply goes to
 * VersionInfoHandler, which is given this service and so can reach its fields.
 */
package com.lorvitro.familybandpublic.accelerate.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.lorvitro.familybandpublic.common.RequestUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Asks the service for the latest package once per start; VersionInfoHandler stores the unread
 * count, offers the update when "isupdate" asks for it, and stops this service.
 */
public class getNewVersionService extends Service {

	List updateInfo;
	boolean promptUpdate;
	SharedPreferences preferences;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		preferences = getSharedPreferences("familybandpublic", MODE_PRIVATE);
		promptUpdate = intent.getBooleanExtra("isupdate", false);
		RequestUtils.startPostRequest(this, new VersionInfoHandler(this), new HashMap(),
				"/pav/getLP.htm", 20702);
		// START_NOT_STICKY: if the process is killed, the system does not recreate the service
		// unless new starts are pending.
		return START_NOT_STICKY;
	}
}
