/*
 * Gives the external storage root only while its state is mounted, and null otherwise, so callers
 * must check for null.
 */
package com.lorvitro.familybandpublic.common;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public static File getExternalStorageDir() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }
}
