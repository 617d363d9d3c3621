/*
 * Glide transformation that center-crops a bitmap to the target's aspect ratio and draws it with
 * rounded corners, where setCorners picks which corners stay rounded. transform finds the largest
 * crop of the source with the requested width-to-height ratio and scales the radius into crop
 * pixels. It then shades a pooled or new bitmap through a BitmapShader shifted to the crop's
 * center, and paints square patches over corners meant to be sharp. updateDiskCacheKey folds the
 * radius and all four flags into the key, so differently cornered results are cached separately.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornerTransform implements Transformation<Bitmap> {

    private final BitmapPool bitmapPool;

    private float radius;

    /**
     * All flags start false, so without a setCorners call every corner ends up square.
     */
    private boolean topLeftRounded = false;
    private boolean topRightRounded = false;
    private boolean bottomLeftRounded = false;
    private boolean bottomRightRounded = false;

    public RoundedCornerTransform(Context context, float f) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = f;
    }

    /**
     * The flags feed both the drawing and the disk cache key, so set them before the load request
     * is built.
     */
    public void setCorners(boolean tl, boolean tr, boolean bl, boolean br) {
        this.topLeftRounded = tl;
        this.topRightRounded = tr;
        this.bottomLeftRounded = bl;
        this.bottomRightRounded = br;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius + topLeftRounded + topRightRounded + bottomLeftRounded + bottomRightRounded).getBytes(CHARSET));
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int width, int height) {
        Bitmap source = resource.get();

        float ratio = (float) height / width;

        int cropWidth, cropHeight;

        // Landscape target: keep the full source width and derive the height from ratio, fitting
        // the height instead if that overflows. Example: a 200x100 target on a 400x300 source
        // gives ratio 0.5 and a 400x200 crop.
        if (width > height) {
            cropHeight = (int) (ratio * source.getWidth());
            cropWidth = source.getWidth();
            if (cropHeight > source.getHeight()) {
                cropHeight = source.getHeight();
                cropWidth = (int) (source.getHeight() * ((float) width / height));
            }
        } else if (width < height) {
            float ratio2 = (float) width / height;
            cropHeight = source.getHeight();
            cropWidth = (int) (source.getHeight() * ratio2);
            if (cropWidth > source.getWidth()) {
                cropWidth = source.getWidth();
                cropHeight = (int) (source.getWidth() * ratio);
            }
        } else {
            // A square target uses the shorter source side on both sides.
            cropWidth = Math.min(source.getWidth(), source.getHeight());
            cropHeight = cropWidth;
        }

        // Scales the radius from target pixels to crop pixels. The local leaves the field as
        // given, so each call scales the same value.
        float radius = this.radius * ((float) cropHeight / height);

        Bitmap result = this.bitmapPool.get(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader bs1 = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Integer halves of the leftover space center the crop. The local matrix shifts the shader
        // so that the crop lands at the canvas origin.
        int offsetX = (source.getWidth() - cropWidth) / 2;
        int offsetY = (source.getHeight() - cropHeight) / 2;
        if (offsetX != 0 || offsetY != 0) {
            Matrix lm = new Matrix();
            lm.setTranslate(-offsetX, -offsetY);
            bs1.setLocalMatrix(lm);
        }
        paint.setShader(bs1);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Each sharp corner is restored by painting a radius-sized square with the same shader
        // over the arc that drawRoundRect left there.
        if (!this.topLeftRounded) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!this.topRightRounded) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (!this.bottomLeftRounded) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (!this.bottomRightRounded) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping with bitmapPool lets Glide return the bitmap to the pool when the resource is
        // released.
        return BitmapResource.obtain(result, bitmapPool);
    }
}
