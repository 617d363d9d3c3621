/* Stand-in for the Umeng share SDK (com.umeng.socialize.media): UMQQMini, a QQ mini program to share
 * (its fallback page URL). */
package com.umeng.socialize.media;

public class UMQQMini extends BaseMediaObject {

    public UMQQMini(String url) {
        super(url);
    }
}
