/*
 * A video player that sends its manager, full-screen exit and release calls through VideoManager,
 * keyed by the play tag. getGSYVideoManager gives the application context to the tag's instance
 * before returning it. It uses its own layout and full and small view ids, turns off position,
 * volume and brightness changes from full-screen drags, and ignores double taps. setThumb loads
 * one URL both into the thumbnail and as a layout's background.
 */
package cn.jalvanex.pet.widget.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.loader.ImageLoader;
import app.video.list.VideoManager;

import cn.jalvanex.pet.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

    private ImageView thumbView;

    private RelativeLayout backgroundLayout;

    private CustomTarget<Drawable> backgroundTarget;

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public boolean backFromFull(Context context) {
        return VideoManager.exitFullscreen(context, getPlayTag());
    }

    @Override
    public void releaseVideos() {
        VideoManager.release(getPlayTag());
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The instance is looked up by the current play tag on each call, and the application
        // context is passed in before it is returned.
        VideoManager.getInstance(getPlayTag()).initContext(getContext().getApplicationContext());
        return VideoManager.getInstance(getPlayTag());
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public int getFullId() {
        return R.id.custom_full_id;
    }

    @Override
    public int getSmallId() {
        return R.id.custom_small_id;
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // These flags are reset after the base logic runs, so a drag in full screen never changes
        // position, volume or brightness.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GSYVideoType.setShowType(4);
        // These views are looked up after super.init, and setThumb depends on them being bound.
        thumbView = findViewById(R.id.iv_test);
        backgroundLayout = findViewById(R.id.rl_home_bg);
    }

    public void setThumb(String url) {
        // A null or empty URL leaves both the thumbnail and the background as they were.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(this).load(url).centerCrop().into(thumbView);
            RequestOptions options = new RequestOptions().centerCrop();
            // Clearing the earlier target stops an older load from setting the background after a
            // newer one.
            if (backgroundTarget != null) {
                Glide.with(this).clear(backgroundTarget);
            }
            backgroundTarget = Glide.with(this).load(url).apply(options).into(new CustomTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    backgroundLayout.setBackground(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // When the request is cleared, the background becomes the placeholder, which
                    // may be null and so removes the background.
                    backgroundLayout.setBackground(placeholder);
                }
            });
        }
    }

}
