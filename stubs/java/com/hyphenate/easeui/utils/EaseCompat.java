/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.utils): version-dependent helpers. */
package com.hyphenate.easeui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class EaseCompat {

    /**
     * A content uri from the app's FileProvider (authority: package name + ".fileProvider") on
     * Android 7 and later; a file uri when no such provider is declared or before Android 7.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            } catch (Exception e) {
                return Uri.fromFile(file);
            }
        }
        return Uri.fromFile(file);
    }

    public static void openImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? Intent.ACTION_OPEN_DOCUMENT : Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
