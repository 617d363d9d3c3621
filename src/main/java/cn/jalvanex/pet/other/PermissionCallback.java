/*
 * Wraps the permission library's callback with a shared way of handling a denial. A denial the
 * system may ask about again gets a short toast. A permanent denial shows a dialog on the top
 * Activity from ActivityManager2, whose confirm button opens the app's permission settings for the
 * denied list. With no usable Activity, only a toast is shown.
 */
package cn.jalvanex.pet.other;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import cn.jalvanex.pet.manager.ActivityManager2;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 *    desc   : 权限申请回调封装
 *
 * Subclasses handle onGranted. A denial shows a hint by default; when the system will not ask
 * again, a dialog offers to open the app's settings page, where the permission can be granted.
 */
public abstract class PermissionCallback implements OnPermissionCallback {

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        if (never) {
            // never is true when the system will no longer show its own request, so the settings
            // page is the only way left.
            showPermissionSettingDialog(permissions);
            return;
        }
        ToastUtils.show("授权失败，请正确授予权限");
    }

    /**
     * 显示授权对话框（权限被永久拒绝时，引导用户去设置页面开启）
     */
    protected void showPermissionSettingDialog(List<String> permissions) {
        Activity activity = ActivityManager2.getInstance().getTopActivity();
        // A dialog needs a live Activity window, so a missing, finishing or destroyed top Activity
        // gets a toast instead.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            ToastUtils.show("获取权限失败，请手动授予权限");
            return;
        }
        // The lambda captures the Activity and the denied list, so the settings page opens for
        // exactly those permissions.
        new AlertDialog.Builder(activity)
                .setTitle("授权提醒")
                .setMessage("获取权限失败，请手动授予权限")
                .setPositiveButton("前往授权", (dialog, which) -> XXPermissions.startPermissionActivity(activity, permissions))
                .setNegativeButton("取消", null)
                .show();
    }
}
