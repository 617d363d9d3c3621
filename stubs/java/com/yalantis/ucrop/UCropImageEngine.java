/* Stand-in for uCrop (com.yalantis.ucrop, PictureSelector's fork): the image loader a caller hands
   to UCrop for its crop screen. */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    /**
     * 加载图片资源
     */
    void loadImage(Context context, String url, ImageView imageView);

    /**
     * 加载图片资源，返回 Bitmap
     */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {

        void onCall(T data);
    }
}
