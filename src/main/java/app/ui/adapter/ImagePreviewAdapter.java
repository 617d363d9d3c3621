/*
 * Binds a list of image paths to zoomable PhotoView pages. An empty path shows a bundled default
 * background. For other paths, fitScreen (true by default) picks one of two loads. The first is a
 * full-size cached load that also checks the image's proportions; the second skips both memory and
 * disk caches. Every path ends with one request loaded into the PhotoView.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvanex.pet.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.utils.DensityUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.base.BaseAdapter;
import org.jetbrains.annotations.NotNull;

public final class ImagePreviewAdapter extends BaseListAdapter<String> {

    /**
     * Chosen once per adapter; the one-argument constructor sets it to true.
     */
    private final boolean fitScreen;

    /**
     * Real screen size in pixels, read from the context when the adapter is built.
     */
    private final int screenWidth, screenHeight;

    public ImagePreviewAdapter(Context context) {
        this(context, true);
    }

    public ImagePreviewAdapter(Context context, boolean fitScreen) {
        super(context);
        this.fitScreen = fitScreen;
        screenWidth = DensityUtil.getRealScreenWidth(context);
        screenHeight = DensityUtil.getRealScreenHeight(context);
    }

    @Override
    @NonNull
    public PreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewHolder();
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        return null;
    }

    public final class PreviewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * The holder's item view itself is used as the PhotoView, cast rather than looked up by
         * ID.
         */
        private final PhotoView photoView = (PhotoView) getItemView();

        private PreviewHolder() {
            super(R.layout.image_preview_item);
        }

        @Override
        public void onBindView(int position) {
            // Reset to FIT_CENTER on every bind, because a recycled page may still have
            // CENTER_CROP from a tall image shown earlier.
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            RequestBuilder imageRequest = null;
            String currentPath = getItem(position);
            if (currentPath.equals("")) {
                imageRequest = ImageLoader.with(getContext())
                        .load(R.mipmap.mine_default_bg);
            } else {
                if (fitScreen) {
                    // This first request only measures the decoded drawable; its target never
                    // displays it. A height-to-width ratio of at least 2.25 switches to
                    // CENTER_CROP. For example, 1080x2700 gives 2.5 and is cropped, while
                    // 1080x1920 gives about 1.78 and stays fitted.
                    ImageLoader.with(getContext())
                            .load(getItem(position))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .dontAnimate()
                            .into(new SimpleTarget<Drawable>() {

                                @Override
                                public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                                    int intrinsicWidth = resource.getIntrinsicWidth();  // 获取原图宽度
                                    int intrinsicHeight = resource.getIntrinsicHeight(); // 获取原图高度

                                    // 长图改为裁剪铺满
                                    if ((float) intrinsicHeight / intrinsicWidth >= 2.25) {
                                        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    }
                                }

                            });
                    // Integer.MIN_VALUE equals Glide's original-size marker, so the shown image is
                    // decoded at full resolution rather than at the view's size. RESOURCE disk
                    // caching matches the measuring request above.
                    imageRequest = ImageLoader.with(getContext())
                            .load(getItem(position))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .dontAnimate();
                } else {
                    // Without fitScreen, the image is neither read from nor stored in any cache,
                    // so each bind loads it again.
                    imageRequest = ImageLoader.with(getContext())
                            .load(getItem(position))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                }
            }
            imageRequest.into(photoView);
        }

    }
}
