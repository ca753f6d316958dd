/*
 * Decides whether to download a newer APK from an update response. checkUpdate reads the "data"
 * field as a nested JSON string and builds the download URL from its fileName. It starts a
 * DownloadTask on a new thread only when the server's hPackagecode exceeds the installed
 * versionCode. DownloadCallback then drives the progress dialog created here.
 */
package com.lorvitro.familybandpublic.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {

    public static void checkUpdate(Context context, JSONObject result,Handler handler) throws JSONException {
        //下载Apk
        String data = result.getString("data");
        // Missing keys throw JSONException to the caller before any thread starts.
        JSONObject jsondata = new JSONObject(data);
        Log.e("wg","jsondata:"+jsondata);
        final String fileName = jsondata.getString("fileName");
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        final String url = "https://www.service-host.example:8037/broadband/upload/"+fileName;
        Log.d("zzz","url"+url);
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package info cannot be read, the version check is skipped and the download always
        // starts.
        if (null != packageInfo) {
            Log.e("wg","本地版本号"+packageInfo.versionCode+" 服务端版本"+jsondata.getInt("hPackagecode"));
            // Equal codes also skip the download, as with a local 12 against a server 12.
            if (packageInfo.versionCode >= jsondata.getInt("hPackagecode")) {//如果服务器端版本号不大于本地版本号，不下载
                return;
            }
        }
        new Thread(new DownloadTask(fileName, url, pd, context, handler)).start();
    }

}
