/*
 * Handles the chat client's logout result: on success it wipes the stored session and location
 * keys and returns to the login screen, and on failure it only shows the error.
 */
package cn.jalvanex.pet.ui.activity;

import com.hyphenate.EMCallBack;
import com.tencent.mmkv.MMKV;

import cn.jalvanex.pet.manager.ActivityManager2;

public class LogoutCallback implements EMCallBack {
    private final SetActivity activity;

    public LogoutCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        MMKV.defaultMMKV().removeValueForKey("token");
        MMKV.defaultMMKV().removeValueForKey("user_info");
        MMKV.defaultMMKV().removeValueForKey("lat_lng");
        MMKV.defaultMMKV().removeValueForKey("sel_city");
        // The login screen is started before activities are finished, with LoginActivity's class
        // passed to the manager.
        activity.startActivity(LoginActivity.class);
        ActivityManager2.getInstance().finishAllActivities(LoginActivity.class);
    }

    @Override
    public void onError(int code, String message) {
        activity.toast(message);
    }
}
