/*
 * Static Android helpers that recolor a bitmap, show a short toast, and decode an image from a
 * content URI, returning null and logging at debug level when opening or decoding fails.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.util2.StringUtils;

import java.io.InputStream;

public class ImageUtils2 {
    private static final String TAG = "ScanUtils";

    /**
     * Reads pixels in row-major order, so index i matches the layout createBitmap expects with a
     * stride of width. Any pixel whose ARGB int is not exactly zero becomes color, including its
     * alpha, so soft edges lose their partial transparency.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] newPixels = new int[width * height];
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);

                if (pixel != Color.TRANSPARENT) {
                    pixel = color;
                }
                newPixels[i++] = pixel;
            }
        }
        return Bitmap.createBitmap(newPixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static void showToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null when the resolver gives no stream or an exception is caught. decodeStream also
     * returns null for data it cannot decode.
     */
    public static Bitmap uriToBitmap(Context context, Uri uri) {
        Bitmap mBitmap = null;
        InputStream inputStream;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                mBitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }
        } catch (Exception e) {
            Log.d(TAG, StringUtils.newBuilder("uri2Bitmap: Exception ").append(e.getMessage()).toString());

        }
        return mBitmap;
    }
}
