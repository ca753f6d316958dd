/*
 * Downloads a file into a "Familyband" folder on external storage, off the calling thread, and
 * hands progress and results to DownloadCallback through its fields. run creates the folder if
 * needed, rejects any file name that would land outside it, then starts the download with a
 * 15-second client timeout.
 */
package com.lorvitro.familybandpublic.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;

import java.io.File;
import java.io.IOException;

final class DownloadTask implements Runnable {
    final String fileName;
    final String url;
    final ProgressDialog dialog;
    final Context context;
    final Handler handler;

    DownloadTask(String fileName, String url, ProgressDialog dialog, Context context, Handler handler) {
        this.fileName = fileName;
        this.url = url;
        this.dialog = dialog;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        String target = StorageUtils.getExternalStorageDir() + "/Familyband";
        File directory = new File(target);
        if (!directory.exists()) {
            directory.mkdir();
        }

        HttpUtils httpUtils = new HttpUtils(15000);
        Log.e("wg","filename:"+fileName);
        // The name is checked before any request is made, so a name such as "../x" never starts a
        // download.
        if (!isInsideDirectory(directory, fileName)) {
            Log.e("wg","invalid filename:"+fileName);
            return;
        }
        httpUtils.download(url, target + "/" + fileName, true, true, new DownloadCallback(this));
    }

    /**
     * Both paths are resolved canonically, so "..", "." and symbolic links are followed first.
     * "app.apk" gives base/app.apk and passes, while "../app.apk" or an empty or null name fails.
     * Requiring the separator after base also rejects the folder itself and a sibling such as
     * "Familyband2". An IOException while resolving counts as outside.
     */
    private static boolean isInsideDirectory(File directory, String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        try {
            String base = directory.getCanonicalPath();
            String path = new File(directory, name).getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
