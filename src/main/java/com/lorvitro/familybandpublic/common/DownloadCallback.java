package com.lorvitro.familybandpublic.common;

import android.content.Context;
import android.util.Log;

import java.io.File;

class DownloadCallback extends com.a.a.c.a.d {
    final DownloadTask task;

    DownloadCallback(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void a() {
        Log.d("zzz",c());
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
        task.dialog.setMax((int) total);
        task.dialog.setProgress((int) current);
        final float allSize = total / 1024 / 1024;
        final float currentSize = current / 1024 / 1024;

        task.dialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", currentSize, allSize));
        task.dialog.show();
    }

    @Override
    public void a(com.a.a.b.b error, String msg) {
        Log.e("wg","下载失败:"+msg);
    }

    @Override
    public void a(com.a.a.c.h responseInfo) {
        Log.d("zzz","下载好的文件："+((File) responseInfo.a).getPath());
        task.context.getSharedPreferences("familybandpublic", Context.MODE_PRIVATE).edit().putString("latestAPK", ((File) responseInfo.a).getPath()).commit();
        DialogHelper.showVersionUpdateDialog(task.context,task.handler,"",1,0,null,1);
        task.dialog.dismiss();
    }

}
