/*
 * Shows a video with its cover image and paints a blurred copy of that cover behind both the page
 * background and the video surface. init caches five views from the R.layout.video_vertical
 * layout, and loadThumbImage later uses them to size and fill the thumbnail and set the
 * backgrounds. The static accessors let the anonymous Glide target reach the private fields and
 * the inherited context. The remaining public methods expose or tweak the inherited controls.
 */
package cn.jalvanex.pet.widget.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvanex.pet.R;

import app.image.loader.ImageLoader;
import app.util.DensityUtil2;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Video player for vertical feeds; the cover image is blurred into the background.
 */
public class OnlyVerticalVideo extends SwitchVideo {

    /**
     * The five view fields stay null until init runs, so loadThumbImage must not be called before
     * it.
     */
    private RelativeLayout homeBgLayout2;
    private RelativeLayout thumbLayout2;
    private ImageView thumbImage3;
    private ImageView thumbImage22;
    private FrameLayout surfaceContainer2;

    public OnlyVerticalVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public OnlyVerticalVideo(Context context) {
        super(context);
    }

    public OnlyVerticalVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadThumbImage(String url, boolean isHorizontal) {
        // loadCover runs even for a null or empty url, while everything below is skipped in that
        // case.
        loadCover(url, isHorizontal);
        if (!TextUtils.isEmpty(url)) {
            RequestBuilder builder = null;
            RequestOptions options = null;
            // Horizontal covers get a fixed 210 dp thumbnail area and use thumbImage3; vertical
            // ones use thumbImage22 and keep the layout's own height.
            if (isHorizontal) { //横屏视频
                ViewGroup.LayoutParams params = thumbLayout2.getLayoutParams();
                params.height = DensityUtil2.dp2px(getContext(), 210);
                thumbLayout2.setLayoutParams(params);
                thumbImage3.setVisibility(VISIBLE);
                // This request is bound to the context, while the vertical branch binds its
                // request to this view.
                builder = ImageLoader.with(getContext()).asDrawable().load(url);
                builder.into(thumbImage3);
            } else {
                thumbImage22.setVisibility(VISIBLE);
                builder = ImageLoader.with(this).asDrawable().load(url);
                builder.into(thumbImage22);
            }
            seekFromFullscreen = true;
            options = new RequestOptions().centerCrop();
            // Blur the cover into the background; fall back to the plain image if blurring fails
            Glide.with(this).load(url).apply(options)
                    .into(new CustomTarget<Drawable>(180, 215) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            try {
                                // The cast throws ClassCastException for drawables that are not
                                // BitmapDrawable; the catch then uses the unblurred drawable
                                // instead.
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                Bitmap bitmap = blurBitmap(contextOf(OnlyVerticalVideo.this), bitmapDrawable.getBitmap(), 1f, 25f);
                                BitmapDrawable newBitmapDrawable = new BitmapDrawable(contextFrom(OnlyVerticalVideo.this).getResources(), bitmap);
                                // The same blurred drawable is set on both views so the area
                                // around the video matches the page background.
                                getHomeBgLayout(OnlyVerticalVideo.this).setBackground(newBitmapDrawable);
                                getSurfaceContainer2(OnlyVerticalVideo.this).setBackground(newBitmapDrawable);
                            } catch (Exception e) {
                                getHomeBgLayout(OnlyVerticalVideo.this).setBackground(resource);
                                getSurfaceContainer2(OnlyVerticalVideo.this).setBackground(resource);
                            }
                        }

                        // Nothing is reset here, so both backgrounds keep the last drawable after
                        // the request is cleared.
                        @Override
                        public void onLoadCleared(@Nullable Drawable errorDrawable) {

                        }
                    });
        }

    }

    public static RelativeLayout getHomeBgLayout(OnlyVerticalVideo video) {
        return video.homeBgLayout2;
    }

    public static FrameLayout getSurfaceContainer2(OnlyVerticalVideo video) {
        return video.surfaceContainer2;
    }

    /**
     * Both context accessors return the same inherited mContext.
     */
    public static Context contextOf(OnlyVerticalVideo video) {
        return video.mContext;
    }

    public static Context contextFrom(OnlyVerticalVideo video) {
        return video.mContext;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GSYVideoType.setShowType(4);
        // These lookups come after super.init, and the ids must exist in the layout returned by
        // getLayoutId.
        homeBgLayout2 = (RelativeLayout) findViewById(R.id.rl_home_bg);
        surfaceContainer2 = (FrameLayout) findViewById(R.id.surface_container);
        thumbImage3 = (ImageView) findViewById(R.id.iv_thumb);
        thumbImage22 = (ImageView) findViewById(R.id.iv_thumb2);
        thumbLayout2 = (RelativeLayout) findViewById(R.id.thumb);
    }

    public void setBottomMargin(int length) {
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) mBottomContainer.getLayoutParams();
        // The length is taken in dp and converted to pixels before being stored as the bottom
        // margin.
        llp.bottomMargin = DensityUtil2.dp2px(getContext(), length);
    }

    public void hideFullscreenButton() {
        mFullscreenButton.setVisibility(View.GONE);
    }

    public void hideControls() {
        hideAllWidget();
    }

    public boolean getChangePosition() {
        return mChangePosition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_vertical;
    }
}
