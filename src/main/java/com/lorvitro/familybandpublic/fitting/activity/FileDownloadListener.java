/*
 * Handles downloads started from the official-website web view. It first checks that external
 * storage is mounted, then takes a file name from the last URL segment and prepares a Familyband
 * folder under the storage directory. It then starts an HttpUtils download, passing an
 * ApkDownloadCallback built with this listener and the target file. getMimeType and
 * getOpenFileIntent turn a saved file into a view intent typed by its extension.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.lorvitro.familybandpublic.common.StorageUtils;
import com.lidroid.xutils.HttpUtils;

import java.io.File;

final class FileDownloadListener implements DownloadListener {
    final OfficialWebsiteActivity activity;

    FileDownloadListener(OfficialWebsiteActivity activity){
        this.activity = activity;
    }
    private String getMimeType(File file) {
        String name = file.getName();
        String extension = name.substring(1 + name.lastIndexOf("."),
                name.length()).toLowerCase();
        if (extension.equals("pdf"))
            return "application/pdf";
        if ((extension.equals("m4a")) || (extension.equals("mp3")) || (extension.equals("mid"))
                || (extension.equals("xmf")) || (extension.equals("ogg"))
                || (extension.equals("wav")))
            return "audio/*";
        if ((extension.equals("3gp")) || (extension.equals("mp4")))
            return "video/*";
        if ((extension.equals("jpg")) || (extension.equals("gif")) || (extension.equals("png"))
                || (extension.equals("jpeg")) || (extension.equals("bmp")))
            return "image/*";
        if (extension.equals("apk"))
            return "application/vnd.android.package-archive";
        return "*/*";
    }

    /**
     * Builds an ACTION_VIEW intent from a file URI and the guessed type; FLAG_ACTIVITY_NEW_TASK
     * lets it be started from a context that is not an activity.
     */
    public Intent getOpenFileIntent(File file) {
        Uri uri = Uri.fromFile(file);
        String type = getMimeType(file);
        Log.i("tag", "type=" + type);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, type);
        return intent;
    }

    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        // Without mounted external storage no download is started; a long toast centered on the
        // screen is shown instead.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast toast = Toast.makeText(this.activity, "需要SD卡。", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        String fileName = url.substring(1 + url.lastIndexOf("/"));
        File storageDir = StorageUtils.getExternalStorageDir();
        String dirs = storageDir + "/Familyband";
        File file = new File(dirs + "/" + fileName);
        File dir = new File(dirs);
        // mkdir creates only this last level, so the storage directory itself must already exist.
        if (!dir.exists())
            dir.mkdir();
        // An earlier file with the same name is removed before the new download writes to that
        // path.
        if (file.exists())
            file.delete();
        HttpUtils downloader = new HttpUtils(15000);
        try {
            downloader.download(url, dirs + "/" + fileName, true, true, new ApkDownloadCallback(this, file));
        } catch (Exception e) {
            Toast.makeText(this.activity, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
