/* Stand-in for the XXPermissions library (com.hjq.permissions): the answer to a permission request. */
package com.hjq.permissions;

import java.util.List;

/**
 * Told which of the requested permissions were granted and which were denied.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param all         whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       whether they were denied for good (the system will not ask again)
     */
    default void onDenied(List<String> permissions, boolean never) {}
}
