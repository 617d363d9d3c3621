/*
 * Supplies PictureSelector with image loading. Each callback first checks the context with
 * ActivityCompatHelper and starts nothing when the check fails. Otherwise it starts a request
 * through ImageLoader, sized to fit the spot it fills. Album covers and grid thumbnails are small,
 * cropped and shown with the loading placeholder. Full images load plainly or within a given
 * maximum size. Pause and resume forward to the same loader for the context, which lets the picker
 * stop loading while a list is flung. One instance serves every caller, since the engine holds no
 * state.
 */
package cn.jalvanex.pet.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 *    desc   : PictureSelector 的图片加载引擎（Glide 实现）
 */
public final class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {

    private static final ImageEngine INSTANCE = new ImageEngine();

    /**
     * Private, so create() is the only way to obtain the engine.
     */
    private ImageEngine() {}

    public static ImageEngine create() {
        return INSTANCE;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Stops the load early when the helper rejects the context, so no request is tied to a
        // context it does not accept.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ImageLoader.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载指定宽高的图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The caller's maxWidth and maxHeight replace the view's own size as the size to decode
        // at.
        ImageLoader.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decodes as a bitmap at 180×180 scaled by 0.5, so about 90×90 pixels. It is
        // centre-cropped first and then given 8-pixel rounded corners, and this order keeps the
        // corners on the cropped square.
        ImageLoader.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.loading_ic)
                .into(imageView);
    }

    /**
     * 加载图片列表的缩略图
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Thumbnails are fixed at 200×200 and centre-cropped, so every grid cell gets the same
        // size whatever the source.
        ImageLoader.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.loading_ic)
                .into(imageView);
    }

    @Override
    public void pauseRequests(@NonNull Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Subject to the same context check, so pausing for a rejected context does nothing.
        ImageLoader.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(@NonNull Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ImageLoader.with(context).resumeRequests();
    }
}
