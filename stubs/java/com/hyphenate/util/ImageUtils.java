/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.util): reads an image's size and mime
   type without decoding its pixels. */
package com.hyphenate.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class ImageUtils {

    public static BitmapFactory.Options getBitmapOptions(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return options;
    }

    public static BitmapFactory.Options getBitmapOptions(Context context, Uri imageUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream stream = context.getContentResolver().openInputStream(imageUri)) {
            BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            EMLog.e("ImageUtils", "cannot read " + imageUri + ": " + e);
        }
        return options;
    }
}
