/*
 * Handles the reply to a version-check request for getNewVersionService. On message 20702 with
 * status 200, it parses the update info from the response's data section. It compares that info's
 * version number with the installed versionCode and may pass the whole reply to
 * ApkUpdater.checkUpdate. Under conditions set by service flags and preferences, it also stores
 * and broadcasts an unread-information value from the same reply. It then stops the service.
 */
package com.lorvitro.familybandpublic.accelerate.service;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.lorvitro.familybandpublic.common.ApkUpdater;
import com.lorvitro.familybandpublic.common.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class VersionInfoHandler extends Handler {

	final getNewVersionService service;

	VersionInfoHandler(getNewVersionService service)

	{
		this.service = service;

	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 20702:

			// arg1 carries the reply status. stopSelf sits inside this branch, so any other status
			// leaves the service running.
			if (200 == msg.arg1) {

				String tempDataString,versionNumberString;
				
				tempDataString = msg.obj.toString();

					// A data section equal to "null" skips all parsing, but the service is still
					// stopped below.
					if (!JsonParser.extractData(tempDataString).equals("null")) {

						service.updateInfo = JsonParser.parseUpdateInfo(JsonParser
								.extractData(tempDataString));

						PackageManager manager = service.getPackageManager();
						
						// If the package lookup fails, the value stays -1, so any parsed version
						// number of 0 or more counts as newer.
						int version = -1;
						PackageInfo info = null;
						
						try {
							
							info = manager.getPackageInfo(service.getPackageName(), 0);
							if (info != null) {
							version = info.versionCode;
							}
							
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
						
						// Index 0 of the parsed list is the version number and index 4 is the
						// unread information; parseInt below throws if index 0 is not numeric.
						versionNumberString = (String) service.updateInfo.get(0);
						
						// Runs when prompting is off, or when a stored phone value differs from
						// the default text.
						if(!service.promptUpdate || !service.preferences.getString("telphone", "验证手机号").equals("验证手机号"))
						{
							service.preferences.edit()
							.putString("unReadInformation", (String) service.updateInfo.get(4))
							.commit();
							
							Intent changeIntent = new Intent();
							changeIntent.setAction("CHANGE_INFORMATION");
							changeIntent.setPackage(service.getPackageName());
							changeIntent.putExtra("unReadInformation", "" + service.updateInfo.get(4));
							service.sendBroadcast(changeIntent);
						}
						
						// Example: installed versionCode 3 and reply version 5 leads to
						// checkUpdate, but only if promptUpdate is true.
						if (version < Integer.parseInt(versionNumberString)) {

							if (service.promptUpdate) {

								try {
									// checkUpdate gets the whole reply parsed as JSON, not just
									// the extracted data section.
									ApkUpdater.checkUpdate(service,
											new JSONObject(msg.obj.toString()));
								} catch (JSONException e) {
									e.printStackTrace();
								}

							}

						}
					}

					service.stopSelf();
				

			}

			break;

		}

	}
}
