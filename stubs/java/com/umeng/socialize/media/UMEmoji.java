/* Stand-in for the Umeng share SDK (com.umeng.socialize.media): UMEmoji, an animated emoji picture to share
 * by its URL. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends BaseMediaObject {

    private final Context context;

    public UMEmoji(Context context, String url) {
        super(url);
        this.context = context;
    }
}
