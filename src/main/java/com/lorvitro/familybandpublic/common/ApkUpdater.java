/*
 * Turns an update push into an installable APK. handlePushMessage parses the push's custom JSON
 * and calls checkUpdate only for code 20701. checkUpdate compares the installed versionCode with
 * hPackagecode, then either reuses a same-sized file in the Familyband folder or downloads it on a
 * new thread while Wi-Fi is up. Both the reuse path and ApkDownloadCallback end in
 * showUpdateNotification, which records the path under latestAPK and posts a notification whose
 * tap sends a VIEW intent for the APK.
 */
package com.lorvitro.familybandpublic.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.lorvitro.familybandpublic.R;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkUpdater {
	
	public static void handlePushMessage(Context context, UMessage pushMessage) {
		
		try {
			// A parse failure here, or a JSONException thrown by checkUpdate, ends in the catch
			// below, so a malformed push is only logged.
			JSONObject jsonObj = new JSONObject(pushMessage.custom);
			int code = jsonObj.getInt("code");
			
			if (20701 == code) {
				checkUpdate(context, jsonObj);
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The data field is itself a JSON string and is parsed a second time. A missing data or
	 * fileName, or a missing hPackagecode once the package info is found, throws to the caller.
	 */
	public static void checkUpdate(Context context,
			JSONObject jsonObj) throws JSONException {
		String data = jsonObj.getString("data");
		JSONObject datajson = new JSONObject(data);
		String fileName = datajson.getString("fileName");
		String url = "https://www.service.example:8037/broadband/upload/" + fileName;
		
		Log.d("zzz", "url：" + url);
		
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		// If the package info can't be read, the version check is skipped and the update goes
		// ahead. Example: installed 5 with hPackagecode 6 continues, while hPackagecode 5 or lower
		// returns here.
		if (packageInfo != null) {
			Log.d("zzz", "packageInfo.versionCode:" + packageInfo.versionCode);
			Log.d("zzz", "datajson.getInt(\"hPackagecode\"):" + datajson.getInt("hPackagecode"));
			if (packageInfo.versionCode >= datajson.getInt("hPackagecode")) {
				return; // 检查版本
			}
		}
		
		// path
		String savePath = StorageUtils.getExternalStorageDir() + "/Familyband";
		
		File file = new File(savePath);
		if (!file.exists()) {
			file.mkdir();
		}
		
		File apkfile = new File(savePath + "/" + fileName);
		// fileName comes from the push, so a name such as ../x.apk that resolves outside the
		// folder stops the update here.
		if (!isInsideDir(file, apkfile)) {
			return;
		}
		if (apkfile.exists()) {// 判断文件是否存在
			try {
				// A missing hSize throws into the catch below, which keeps the file and continues
				// to the download step.
				if (apkfile.length() == datajson.getInt("hSize")) { // 判断文件大小是否相符
					showUpdateNotification(context, apkfile.getPath());
					return;
				}
				apkfile.delete(); // 不相符时删除文件，并且开始下载
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A device without Wi-Fi hardware has no Wi-Fi network info.
		boolean isConnected = wifi != null && wifi.isConnectedOrConnecting();
		
		/* 获取当前可用的网络 */
		NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
		
		// A download starts only when Wi-Fi is connected or connecting and some network is active;
		// otherwise nothing more happens until the next push.
		if (isConnected && activeNetwork != null) {
			new Thread(new ApkDownloadTask(context, url, savePath, fileName)).start();
		}
	}
	
	/**
	 * Compares canonical paths against the folder path plus a trailing separator, so
	 * /sd/Familyband2/a.apk is not inside /sd/Familyband while /sd/Familyband/a.apk is. A path
	 * that can't be resolved returns false.
	 */
	private static boolean isInsideDir(File dir, File target) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return target.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	static void showUpdateNotification(Context context, String path) {
		
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notifi = new Notification(R.mipmap.ic_launcher,
				"移动宽带助手更新提醒", System.currentTimeMillis());
		
		context.getSharedPreferences("familybandpublic", Context.MODE_PRIVATE).edit().putString("latestAPK", path).commit();
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + path),
				"application/vnd.android.package-archive");
		PendingIntent pIntent = PendingIntent.getActivity(context, 0,
				intent, 0);
		notifi.setLatestEventInfo(context, "移动宽带助手", "应用版本更新提醒",
				pIntent);
		notifi.defaults |= Notification.DEFAULT_SOUND; // 声音默认
		notifi.defaults |= Notification.DEFAULT_VIBRATE; // 震动
		notifi.defaults |= Notification.DEFAULT_LIGHTS; // 呼吸灯
		notifi.flags |= Notification.FLAG_AUTO_CANCEL; // 点击后自动消除
		// The fixed id 1 means a later update notification replaces an earlier one instead of
		// adding a second.
		notificationManager.notify(1, notifi);
	}
}
