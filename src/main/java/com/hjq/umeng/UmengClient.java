/*
 * Sets up the Umeng SDK from manifest meta-data and wraps its share, login and activity-result
 * entry points around the Platform enum and the listener wrappers. init must run before share or
 * login so that the platform keys and the file provider are registered. The wrappers turn SDK
 * callbacks into the app's listeners.
 */
package com.hjq.umeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;

/**
 *    desc   : 友盟客户端（统计、第三方登录和分享）
 *
 * The keys are read from the manifest's meta-data (UMENG_APPKEY, WX_ID, WX_SECRET, QQ_ID,
 * QQ_SECRET); the app key defaults to the one AppApplication pre-initialises with.
 */
public final class UmengClient {

    /** 没有配置友盟 AppKey 时使用（与 AppApplication 预初始化的一致） */
    private static final String DEFAULT_APP_KEY = "YOUR_UMENG_APP_KEY";

    private UmengClient() {}

    /**
     * 初始化友盟相关 SDK
     *
     * @param channel       渠道名
     */
    public static void init(Application application, String channel) {
        Bundle metaData = null;
        // A lookup failure is only logged; init carries on with an empty bundle, so every key
        // falls back.
        try {
            metaData = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (metaData == null) {
            metaData = new Bundle();
        }
        // Meta-data values may be parsed as numbers, so String.valueOf turns them back into text;
        // a missing key selects DEFAULT_APP_KEY.
        String appKey = metaData.get("UMENG_APPKEY") != null ? String.valueOf(metaData.get("UMENG_APPKEY")) : DEFAULT_APP_KEY;

        // 友盟统计、登录、分享 SDK
        UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");

        // 初始化各个平台的 Key
        PlatformConfig.setWeixin(metaString(metaData, "WX_ID"), metaString(metaData, "WX_SECRET"));
        PlatformConfig.setQQZone(metaString(metaData, "QQ_ID"), metaString(metaData, "QQ_SECRET"));

        // 初始化各个平台的文件提供者（必须要初始化，否则会导致无法分享文件）
        String fileProvider = application.getPackageName() + ".provider";
        // The authority is the package name plus ".provider"; for example, package a.b gives
        // a.b.provider, and both platforms get the same one.
        PlatformConfig.setWXFileProvider(fileProvider);
        PlatformConfig.setQQFileProvider(fileProvider);
    }

    private static String metaString(Bundle metaData, String key) {
        Object value = metaData.get(key);
        // Missing keys become an empty string rather than null.
        return value != null ? String.valueOf(value) : "";
    }

    /**
     * 分享
     *
     * @param activity              Activity对象
     * @param platform              分享平台
     * @param action                分享内容
     * @param listener              分享监听
     */
    public static void share(Activity activity, Platform platform, ShareAction action, UmengShare.OnShareListener listener) {
        // The callback is wrapped so that SDK events reach listener with the enum platform and at
        // most one final result.
        action.setPlatform(platform.getThirdParty())
                .setCallback(new UmengShare.ShareListenerWrapper(platform.getThirdParty(), listener))
                .share();
    }

    /**
     * 登录
     *
     * @param activity              Activity对象
     * @param platform              登录平台
     * @param listener              登录监听
     */
    public static void login(Activity activity, Platform platform, UmengLogin.OnLoginListener listener) {
        // Requests the user's profile for the platform; the outcome reaches listener through
        // LoginListenerWrapper.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.getThirdParty(),
                new UmengLogin.LoginListenerWrapper(platform.getThirdParty(), listener));
    }

    /**
     * 设置回调
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The SDK receives results from the platform apps only when the hosting activity forwards
        // its onActivityResult here.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断 App 是否安装
     */
    public static boolean isAppInstalled(Context context, Platform platform) {
        try {
            // Flag 0 fetches only basic package info; NameNotFoundException means the package is
            // not visible as installed.
            context.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
