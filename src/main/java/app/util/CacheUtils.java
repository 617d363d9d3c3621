/*
 * Measures and empties the app's internal cache directory, and its external cache directory only
 * while external storage is mounted. Sizes are summed recursively and formatted by
 * FileUtils.formatSize. Clearing deletes each child through FileUtils.deleteRecursive but keeps
 * both directories.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 *    desc   : 应用缓存管理（内部缓存目录和外部缓存目录）
 */
public final class CacheUtils {

    private CacheUtils() {}

    /**
     * 获取缓存大小，例如 "1.50MB"
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null here, and getFolderSize counts that as 0
            // bytes.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return FileUtils.formatSize(cacheSize);
    }

    /**
     * 清除缓存目录里的全部内容，目录本身保留
     */
    public static void clearAllCache(Context context) {
        clearFolder(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            clearFolder(context.getExternalCacheDir());
        }
    }

    private static void clearFolder(File folder) {
        if (folder == null) {
            return;
        }
        File[] children = folder.listFiles();
        // listFiles returns null when the folder is not a directory or cannot be read; nothing is
        // deleted then.
        if (children == null) {
            return;
        }
        for (File child : children) {
            FileUtils.deleteRecursive(child.getAbsolutePath());
        }
    }

    /**
     * 文件夹（或文件）的总字节数，不存在时为 0
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // Plain files count their own length, and directories add their children recursively.
            // For example, a folder with 100 and 200 byte files plus a subfolder holding one 50
            // byte file totals 350.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
