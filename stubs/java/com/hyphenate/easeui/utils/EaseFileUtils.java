/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.utils): file and uri helpers. */
package com.hyphenate.easeui.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;

public class EaseFileUtils {

    /** The file path behind the uri, or "" when it has none (e.g. a document provider's uri). */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        // In this stub a document-provider uri falls through to an empty path. The kit's version
        // resolves many such uris to file paths through DocumentsContract.
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        String path = cursor.getString(index);
                        return path == null ? "" : path;
                    }
                }
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static boolean isFileExistByUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String path = getFilePath(context, uri);
        if (!path.isEmpty()) {
            return new File(path).isFile();
        }
        if (context == null) {
            return false;
        }
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return stream != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** Keeps read access to a picked document across restarts, when the pick granted it. */
    public static void saveUriPermission(Context context, Uri uri, Intent intent) {
        if (context == null || uri == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return;
        }
        int flags = intent == null ? Intent.FLAG_GRANT_READ_URI_PERMISSION
                : intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            context.getContentResolver().takePersistableUriPermission(uri, flags == 0 ? Intent.FLAG_GRANT_READ_URI_PERMISSION : flags);
        } catch (Exception e) {
            // Not a document uri, or the grant was not persistable.
        }
    }

    public static void takePersistableUriPermission(Context context, Uri uri) {
        saveUriPermission(context, uri, null);
    }
}
