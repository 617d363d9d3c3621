/* Stand-in for the Umeng share SDK (com.umeng.socialize.bean): SHARE_MEDIA, the platforms the app shares
 * to and signs in with, each with the package of the platform's own app. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {

    /**
     * Only these four platforms exist here; the SDK's enum lists many more.
     */
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** The package name of this platform's app. */
    public String getAppPackage() {
        return appPackage;
    }
}
