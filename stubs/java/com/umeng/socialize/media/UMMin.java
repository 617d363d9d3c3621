/* Stand-in for the Umeng share SDK (com.umeng.socialize.media): UMMin, a WeChat mini program to share
 * (its fallback page URL). */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
        super(url);
    }
}
