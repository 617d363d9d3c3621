/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.utils): shows image and video-thumbnail
   messages at a size fitted to the picture, and converts pictures to JPEG. Pictures are loaded
   with Glide. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.util.EMLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class EaseImageUtils {

    private static final String TAG = "EaseImageUtils";

    public static ViewGroup.LayoutParams showImage(Context context, ImageView imageView, EMMessage message) {
        if (!(message.getBody() instanceof EMImageMessageBody)) {
            return sized(context, imageView, 0, 0);
        }
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        ViewGroup.LayoutParams params = sized(context, imageView, body.getWidth(), body.getHeight());
        Object source = EaseFileUtils.isFileExistByUri(context, body.getLocalUri()) ? body.getLocalUri() : body.getRemoteUrl();
        load(imageView, source);
        return params;
    }

    public static ViewGroup.LayoutParams showVideoThumb(Context context, ImageView imageView, EMMessage message) {
        if (!(message.getBody() instanceof EMVideoMessageBody)) {
            return sized(context, imageView, 0, 0);
        }
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        ViewGroup.LayoutParams params = sized(context, imageView, body.getThumbnailWidth(), body.getThumbnailHeight());
        if (!TextUtils.isEmpty(body.getLocalThumb()) && new File(body.getLocalThumb()).isFile()) {
            load(imageView, new File(body.getLocalThumb()));
        }
        return params;
    }

    /** Writes the picture as a JPEG file; answers the file's uri, or the given uri on failure. */
    public static Uri imageToJpeg(Context context, Uri imageUri, File targetFile) {
        try (InputStream input = context.getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap == null) {
                return imageUri;
            }
            File parent = targetFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (OutputStream output = new FileOutputStream(targetFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            }
            return Uri.fromFile(targetFile);
        } catch (Exception e) {
            EMLog.e(TAG, "imageToJpeg failed: " + e);
            return imageUri;
        }
    }

    private static void load(ImageView imageView, Object source) {
        if (source == null || "".equals(source)) {
            return;
        }
        try {
            Glide.with(imageView).load(source).into(imageView);
        } catch (IllegalArgumentException e) {
            // The screen showing the view is already gone.
            EMLog.e(TAG, "cannot load " + source + ": " + e);
        }
    }

    /**
     * Fits width x height into a box of 40% of the screen width (and at least 60dp), keeping the
     * aspect ratio; 120dp square when the size is unknown. The view gets the size and a copy of
     * it is returned.
     */
    private static ViewGroup.LayoutParams sized(Context context, ImageView imageView, int width, int height) {
        float density = context.getResources().getDisplayMetrics().density;
        int maxSide = Math.max((int) (60 * density), (int) (context.getResources().getDisplayMetrics().widthPixels * 0.4f));
        int targetWidth;
        int targetHeight;
        if (width <= 0 || height <= 0) {
            targetWidth = Math.min((int) (120 * density), maxSide);
            targetHeight = targetWidth;
        } else {
            float scale = Math.min(1f, (float) maxSide / Math.max(width, height));
            targetWidth = Math.max(1, (int) (width * scale));
            targetHeight = Math.max(1, (int) (height * scale));
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null) {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(targetWidth, targetHeight));
        } else {
            params.width = targetWidth;
            params.height = targetHeight;
            imageView.setLayoutParams(params);
        }
        return new ViewGroup.LayoutParams(targetWidth, targetHeight);
    }
}
