/* Stand-in for the Umeng share SDK (com.umeng.socialize.media): UMImage, a picture to share, from a bitmap,
 * a URL or a drawable resource. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    private final Context context;
    private final Bitmap bitmap;
    private final int resId;

    /**
     * The bitmap and resource id are only kept here; no image data is made from them, as the SDK
     * does.
     */
    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.context = context;
        this.bitmap = bitmap;
        this.resId = 0;
    }

    public UMImage(Context context, String url) {
        super(url);
        this.context = context;
        this.bitmap = null;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        super(null);
        this.context = context;
        this.bitmap = null;
        this.resId = resId;
    }
}
