/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.util): formats a byte count. */
package com.hyphenate.util;

import java.text.DecimalFormat;

public class TextFormater {

    public static String getDataSize(long size) {
        DecimalFormat format = new DecimalFormat("###.00");
        if (size < 1024L) {
            return size + "bytes";
        }
        if (size < 1024L * 1024L) {
            return format.format(size / 1024.0) + "KB";
        }
        if (size < 1024L * 1024L * 1024L) {
            return format.format(size / 1024.0 / 1024.0) + "MB";
        }
        return format.format(size / 1024.0 / 1024.0 / 1024.0) + "GB";
    }
}
