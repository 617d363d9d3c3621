/* Stand-in for the Umeng share SDK (com.umeng.socialize): UMShareAPI. Signing in through WeChat or QQ
 * needs their apps and Tencent's servers, which can't be had here: getPlatformInfo answers the
 * UMAuthListener with onStart and then onError (the platform's app is not installed, or sign-in through it
 * is not available here). deleteOauth has no stored authorisation to drop and answers onComplete.
 * isInstall asks the PackageManager for the platform's app. Nothing waits for an activity result, so
 * onActivityResult has nothing to do. Answers come on the main thread. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;

public class UMShareAPI {

    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (activity == null || platform == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final boolean installed = isInstall(activity, platform);
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                String message = installed
                        ? "signing in with " + platform + " is not available here"
                        : platform + " app is not installed";
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(message));
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
