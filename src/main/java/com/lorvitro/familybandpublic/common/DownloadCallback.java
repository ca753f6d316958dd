/*
 * Reports an xUtils file download to the user. Progress goes into the task's ProgressDialog. A
 * failure closes the dialog and shows a toast, and a success stores the saved file path in shared
 * preferences before opening the version update dialog. All UI objects come from the DownloadTask
 * passed in.
 */
package com.lorvitro.familybandpublic.common;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class DownloadCallback extends RequestCallBack<File> {
    final DownloadTask task;

    DownloadCallback(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onStart() {
        Log.d("zzz",getRequestUrl());
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // Byte counts are cast to int for the dialog. The text below shows the same counts in
        // megabytes, so 5242880 bytes appear as 5.00M.
        task.dialog.setMax((int) total);
        task.dialog.setProgress((int) current);
        final float allSize = total / 1024f / 1024f;
        final float currentSize = current / 1024f / 1024f;

        task.dialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", currentSize, allSize));
        task.dialog.show();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.e("wg","下载失败:"+msg);
        task.dialog.dismiss();
        Toast.makeText(task.context, "下载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        Log.d("zzz","下载好的文件："+responseInfo.result.getPath());
        // The path is saved under "latestAPK" in the "familybandpublic" preferences and committed
        // synchronously, before the dialog is shown.
        task.context.getSharedPreferences("familybandpublic", Context.MODE_PRIVATE).edit().putString("latestAPK", responseInfo.result.getPath()).commit();
        DialogHelper.showVersionUpdateDialog(task.context,task.handler,"",1,0,null,1);
        task.dialog.dismiss();
    }

}
