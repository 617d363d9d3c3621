/*
 * Maps each supported share or login target to its SDK media constant and to the package name of
 * the app that must be installed for it.
 */
package com.hjq.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *    desc   : 第三方平台（分享和登录）
 */
public enum Platform {

    /** 微信 */
    WECHAT(SHARE_MEDIA.WEIXIN, "com.tencent.mm"),

    /** 微信朋友圈 */
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "com.tencent.mm"),

    /** QQ */
    QQ(SHARE_MEDIA.QQ, "com.tencent.mobileqq"),

    /** QQ 空间 */
    QZONE(SHARE_MEDIA.QZONE, "com.tencent.mobileqq");

    /** 第三方平台 */
    private final SHARE_MEDIA mThirdParty;

    /** 第三方包名 */
    private final String mPackageName;

    Platform(SHARE_MEDIA thirdParty, String packageName) {
        mThirdParty = thirdParty;
        mPackageName = packageName;
    }

    SHARE_MEDIA getThirdParty() {
        return mThirdParty;
    }

    String getPackageName() {
        return mPackageName;
    }

    /**
     * 根据友盟的平台找到对应的平台
     */
    static Platform valueOf(SHARE_MEDIA thirdParty) {
        // Linear search over the constants. Any media constant not listed here throws
        // IllegalStateException, and the listener wrappers call this in their constructors.
        for (Platform platform : values()) {
            if (platform.mThirdParty == thirdParty) {
                return platform;
            }
        }
        throw new IllegalStateException("are you ok?");
    }
}
