/* Stand-in for the XXPermissions library (com.hjq.permissions): names of the permissions the app asks for. */
package com.hjq.permissions;

/**
 * Permission names, the same strings as android.Manifest.permission.
 */
public final class Permission {

    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String CAMERA = "android.permission.CAMERA";

    private Permission() {}
}
