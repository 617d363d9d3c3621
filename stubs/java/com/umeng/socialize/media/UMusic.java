/* Stand-in for the Umeng share SDK (com.umeng.socialize.media): UMusic, music to share by its URL. */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    public UMusic(String url) {
        super(url);
    }
}
