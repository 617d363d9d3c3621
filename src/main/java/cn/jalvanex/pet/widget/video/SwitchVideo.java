/*
 * A video player view that extends the GSY standard player with a cover and blurred backdrop, an
 * end-of-play layer with replay and share, long-press double-speed playback and a drag-progress
 * popup. init finds the views, builds the speed and progress dialogs and installs its own seek bar
 * listener. The playback hooks (startPrepare, onPrepared, onVideoResume, onAutoCompletion,
 * startPlayLogic) each adjust the same shared views: bottom bar, start button, loading bar,
 * thumbnail layer and end layer. Before sharing, callers supply either media data via setMediaData
 * or a comment via setActivityAndComment; media data wins when both are set. copyPlayer,
 * copyParamsTo and cloneParams carry state between two instances, and attachToVideoManager makes
 * an instance the active listener of the shared manager.
 */
package cn.jalvanex.pet.widget.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvanex.pet.R;
import app.image.loader.ImageLoader;
import cn.jalvanex.pet.manager.ActivityManager2;
import app.pet.dialog.ConfirmDialog;
import app.pet.dialog.ShareDialogs;

import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.PetBean;
import cn.jalvanex.pet.http.model.ShareMediaBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class SwitchVideo extends StandardGSYVideoPlayer {

    /**
     * View references resolved once in init from video_layout_cover; every later method assumes
     * init has run.
     */
    private TextView replayText;
    private TextView shareText;
    private TextView totalTime;
    private TextView currentTime;
    private ImageView thumbImage;
    private ImageView thumbImage2;
    private ImageView endBgImage;
    private RelativeLayout homeBgLayout;
    private RelativeLayout thumbLayout;
    private FrameLayout surfaceContainer;
    /**
     * Used for sharing only when mediaData is null; set together with activity by
     * setActivityAndComment.
     */
    private CommentBean commentData;
    private LinearLayout endLayout;//结束层
    private SeekBar seekBar;

    //为 true 时，非全屏下拖动进度条也显示进度弹窗
    public boolean seekFromFullscreen = false;
    //播放结束时是否显示结束层，默认开启
    private boolean showShareButton = true;
    /**
     * When true, a long press switches to double speed even outside fullscreen.
     */
    private boolean longPressSpeed;
    /**
     * Built once in init and shown during long-press speed-up; onTouch and onAutoCompletion
     * dismiss it and reset the speed to 1.
     */
    public BaseDialog speedDialog;
    /**
     * Shown while the seek bar is dragged in fullscreen, or in any mode when seekFromFullscreen is
     * true, and mirrors the bar's time labels.
     */
    public BaseDialog dragProgressDialog;
    /**
     * Set by loadCover; decides whether the end background image is revealed when playback
     * completes.
     */
    private boolean hasEndCover = false;
    private String coverUrl = "";

    /**
     * Takes precedence over commentData when building the share dialog; cloneParams passes it to
     * the copy.
     */
    private HomeMediaBean.RowsBean mediaData;
    /**
     * Host activity for the comment share dialog; the media share path uses the manager's top
     * activity instead.
     */
    private Activity activity;

    public SwitchVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SwitchVideo(Context context) {
        super(context);
    }

    public SwitchVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain every view id looked up in init.
        return R.layout.video_layout_cover;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Only layout views reached by other methods are kept in fields; layout_bottom and
        // layout_top are looked up but not used afterwards.
        endLayout = findViewById(R.id.llEnd);
        homeBgLayout = findViewById(R.id.rl_home_bg);
        surfaceContainer = findViewById(R.id.surface_container);
        replayText = findViewById(R.id.tvReplay);
        shareText = findViewById(R.id.tvVideoShare);
        thumbImage = findViewById(R.id.iv_thumb);
        thumbImage2 = findViewById(R.id.iv_thumb2);
        LinearLayout layout_bottom = findViewById(R.id.layout_bottom);
        thumbLayout = findViewById(R.id.thumb);
        seekBar = findViewById(R.id.progress);
        totalTime = findViewById(R.id.total);
        currentTime = findViewById(R.id.current);
        endBgImage = findViewById(R.id.iv_end_bg);
        LinearLayout layout_top = findViewById(R.id.layout_top);
        // Pinned to the top-left and not cancelable, so only code dismisses it (onTouch on finger
        // up, onAutoCompletion).
        speedDialog = new BaseDialog.Builder<>(context).setContentView(R.layout.video_speed_dialog)
                .setCancelable(false)
                .setGravity(Gravity.TOP | Gravity.LEFT)
                .create();
        dragProgressDialog = new BaseDialog.Builder<>(context).setContentView(R.layout.dialog_video_progress)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .create();
        RelativeLayout rlTimeBg = findViewById(R.id.rl_time_bg);

        // These views live inside the dialog, not the player layout, so they are captured here and
        // reused by the seek listener closures.
        TextView tvCurrentTime = dragProgressDialog.findViewById(R.id.tv_current_time);
        TextView tvTotalTime = dragProgressDialog.findViewById(R.id.tv_total_time);
        ProgressBar pbVideoProgress = dragProgressDialog.findViewById(R.id.pb_video_progress);

        ImageView ivSpeedAnimation = speedDialog.findViewById(R.id.ivAnimation);
        // The cast needs the speed dialog's image to hold an animation-list drawable; the
        // animation starts once here and keeps running while the dialog is hidden.
        AnimationDrawable drawable = (AnimationDrawable) ivSpeedAnimation.getDrawable();
        drawable.start();

        replayText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        // Replace the base class's dialog drawables with this app's versions before any dialog is
        // built.
        mVolumeProgressDrawable = getContext().getDrawable(R.drawable.video_volume_progress);
        mDialogProgressBarDrawable = getContext().getDrawable(R.drawable.video_progress);
        // setOnSeekBarChangeListener replaces any listener set earlier on this bar, so this one
        // also repeats the seek callback and seekTo work.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The third argument is true only for user-driven changes, so programmatic
                // progress updates do not trigger the drag text.
                showDragProgressTextOnSeekBar(b, progress);
                if (seekFromFullscreen || isIfCurrentIsFullscreen()) {
                    if (dragProgressDialog.isShowing()) {
                        // Copies the text of the layout's time labels rather than computing times
                        // from progress, so the popup shows what those labels currently hold.
                        tvCurrentTime.setText(currentTime.getText().toString());
                        tvTotalTime.setText(new StringBuilder(" / ").append(totalTime.getText().toString()).toString());
                        pbVideoProgress.setProgress(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Flags a drag in progress so the base class's periodic progress updates stop
                // moving the bar under the finger.
                mHadSeekTouch = true;
                if (seekFromFullscreen || isIfCurrentIsFullscreen()) {
                    setShowDragProgressTextOnSeekBar(true);
                    dragProgressDialog.show();
                    // The time background and hidden start button are undone only in
                    // onStopTrackingTouch for the time background; the start button stays hidden
                    // until another UI state change shows it.
                    rlTimeBg.setVisibility(VISIBLE);
                    setViewShowState(mStartButton, View.INVISIBLE);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekFromFullscreen || isIfCurrentIsFullscreen()) {
                    dragProgressDialog.dismiss();
                    rlTimeBg.setVisibility(GONE);
                }
                // Callbacks fire only when this player is the current listener of the manager, and
                // pick the fullscreen or inline variant.
                if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                    if (isIfCurrentIsFullscreen()) {
                        Debuger.printfLog("onClickSeekbarFullscreen");
                        mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
                    } else {
                        Debuger.printfLog("onClickSeekbar");
                        mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
                    }
                }
                // Seeking is skipped until playback has started at least once (mHadPlay), since
                // there is no position to seek in before that.
                if (getGSYVideoManager() != null && mHadPlay) {
                    try {
                        int time = seekBar.getProgress();
                        // Progress is treated as a percentage: progress 40 with a duration of
                        // 90000 gives 40 * 90000 / 100 = 36000, in the same units as
                        // getDuration().
                        long targetPosition = (time * getDuration()) / 100;
                        getGSYVideoManager().seekTo(targetPosition);
                    } catch (Exception e) {
                        Debuger.printfWarning(e.toString());
                    }
                }
                mHadSeekTouch = false;
                // Hides the loading bar half a second after the seek, after the seek has had time
                // to show its own buffering state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
                    }
                }, 500);
            }
        });

        // Applied on every init, so each new instance sets this render show type again.
        GSYVideoType.setShowType(0);
    }

    /**
     * Despite the name, the argument is passed as the source: its parameters are copied into this
     * player.
     */
    public void copyParamsTo(SwitchVideo finalSwitchVideo) {
        cloneParams(finalSwitchVideo, this);
    }

    @Override
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        // Colors are set before the base call because the base reads them while filling the
        // dialog.
        mDialogProgressHighLightColor = Color.parseColor("#fffee833");
        mDialogProgressNormalColor = Color.WHITE;
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        // Hidden after the base call so the base's own setup cannot make the icon visible again.
        mDialogIcon.setVisibility(GONE);
    }

    @Override
    public void touchLongPress(MotionEvent e) {
        super.touchLongPress(e);
        // Speed-up runs on long press when enabled with setSpeed(true) or whenever the player is
        // fullscreen; onTouch reverts it on finger up.
        if (longPressSpeed || mIfCurrentIsFullscreen) {
            speedDialog.show();
            setSpeedPlaying(2, true);
        }
    }

    public void setShowShareButton(boolean showButton) {
        showShareButton = showButton;
    }

    public void setMediaData(HomeMediaBean.RowsBean data) {
        mediaData = data;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Timber.i("http=======onTouch====");
        // Every finger-up ends a long-press speed-up and hides the gesture progress dialog, before
        // the base class handles the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            speedDialog.dismiss();
            setSpeedPlaying(1, true);
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.hide();
            }
        }
        return super.onTouch(v, event);
    }


    @Override
    public void onCompletion() {
        super.onCompletion();
        Timber.i("http onCompletion");
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Leaves fullscreen first so the end layer is shown on the inline player.
        if (mIfCurrentIsFullscreen) {
            backFromFull(getContext());
        }
        Timber.i("http onAutoCompletion");
        // With the end layer disabled the player is left in the base class's completed state.
        if (showShareButton) {
            endLayout.setVisibility(VISIBLE);
            if (hasEndCover) endBgImage.setVisibility(VISIBLE);
            // Clears the standard controls, then re-shows the thumbnail layer and hides start
            // button and bottom bar so only the cover and end layer remain.
            changeUiToClear();
            setViewShowState(mThumbImageViewLayout, VISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
        }
        // A long press may still be active when the video ends, so speed and dialogs are reset
        // here too.
        speedDialog.dismiss();
        setSpeedPlaying(1, true);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.hide();
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // Keeps the bottom control bar hidden while paused.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    /**
     * 描糊背景
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float scale, float radius) {
        // 计算图片缩小后的长宽
        int width = Math.round(image.getWidth() * scale);
        // Output size is the scaled input size, rounded: a 180 x 205 image at scale 0.5 gives 90 x
        // 103. Callers in this class pass scale 1, so the size stays unchanged.
        int height = Math.round(image.getHeight() * scale);

        //将缩小后的图片做为预渲染的图片。
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        //创建一张渲染后的输出图片。
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        //创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间。
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        // Both allocations wrap the bitmaps, so the blurred result is written back into
        // outputBitmap by copyTo below.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        //设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(radius);
        //设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        //将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        //将数据填充到Allocation中
        tmpOut.copyTo(outputBitmap);

        // Native RenderScript objects are released on every call after the result has been copied
        // out, so nothing is kept between calls.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outputBitmap;
    }

    /**
     * 1.drawable转化成bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 2.加载图片返回drawable
     *
     * @param imageUrl 传入url地址
     */
    private Drawable loadDrawableFromUrl(String imageUrl) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), null);
        } catch (IOException e) {
        }
        return drawable;
    }

    public class LoadThumbTask extends AsyncTask<String, Void, Drawable> {
        @Override
        public Drawable doInBackground(String... strings) {
            return loadDrawableFromUrl(strings[0]);
        }

        @Override
        public void onPostExecute(Drawable drawable) {
        }
    }

    /**
     * 封面
     */
    public void loadCover(String coverUrl, boolean hasEndPage) {
        // The end background is loaded whenever hasEndPage is true, even when coverUrl is empty.
        hasEndCover = hasEndPage;
        this.coverUrl = coverUrl;
        // hasEndPage also decides which thumbnail view shows the cover and becomes mThumbImageView
        // for the base class.
        if (hasEndPage)
            ImageLoader.with(getContext()).load(coverUrl).centerInside().into(endBgImage);
        if (!TextUtils.isEmpty(coverUrl)) {
            if (hasEndPage) {
                thumbImage.setVisibility(VISIBLE);
                ImageLoader.with(getContext()).load(coverUrl).centerInside().into(thumbImage);
                mThumbImageView = thumbImage;
            } else {
                thumbImage2.setVisibility(VISIBLE);
                ImageLoader.with(this).load(coverUrl).centerInside().into(thumbImage2);
                mThumbImageView = thumbImage2;
            }
            // Nothing below runs for an empty coverUrl, so the thumbnail layer and backgrounds
            // keep their previous state.
            mThumbImageViewLayout.setVisibility(VISIBLE);
            //背景高斯模糊
            RequestOptions glideOptions = new RequestOptions().centerCrop();
            // Glide loads the cover at a fixed 180 x 205 target size, small enough to blur
            // quickly, and the blurred copy is stretched as a background.
            Glide.with(thumbLayout).load(coverUrl)
                    .optionalCenterCrop()
                    .centerCrop()
                    .apply(glideOptions)
                    .into(new CustomTarget<Drawable>(180, 205) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> animation) {
                            // Blurring needs a BitmapDrawable; any other drawable type, or a blur
                            // failure, throws and the catch uses the unblurred image instead.
                            try {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                Bitmap bitmap = blurBitmap(mContext, bitmapDrawable.getBitmap(), 1f, 25f);
                                BitmapDrawable newBitmapDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
                                homeBgLayout.setBackground(getResources().getDrawable(R.drawable.page_mb));
                                // One drawable instance is set on both the video surface container
                                // and the thumbnail layout.
                                surfaceContainer.setBackground(newBitmapDrawable);
                                thumbLayout.setBackground(newBitmapDrawable);
                            } catch (Exception e) {
                                homeBgLayout.setBackground(getResources().getDrawable(R.drawable.page_mb));
                                surfaceContainer.setBackground(resource);
                                thumbLayout.setBackground(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }

    }

    @Override
    public void updateStartImage() {
        // Icons are only swapped when the start button is an ImageView; otherwise the call does
        // nothing.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Playing shows the pause icon, error shows the error selector, and every other state
            // shows the play icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.video_pause_ic);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.mipmap.video_play_ic);
            }
        }
    }

    /**
     * 设置自己的点击事件
     */
    @Override
    public void onClick(View v) {
        // Replay hides the end layer and background and restarts through startPlayLogic, which
        // goes through this class's override.
        if (v.getId() == R.id.tvReplay) {
            endLayout.setVisibility(GONE);
            endBgImage.setVisibility(GONE);
            startPlayLogic();
        } else if (v.getId() == R.id.tvVideoShare) {
            Timber.i(new StringBuilder("http====video").append(mediaData).toString());
            BaseDialog.Builder dialog = null;
            if (mediaData != null) {
                String petName = "";
                // Pet names are joined with "、" and the trailing separator is cut off: pets A and
                // B give "A、B、" and then "A、B".
                for (PetBean petBean : mediaData.getPetRows()) {
                    petName = new StringBuilder(petName).append(petBean.getPet_name()).append("、").toString();
                }
                if (!petName.equals("")) {
                    // 去掉末尾的分隔符
                    petName = petName.substring(0, petName.length() - 1);
                }
                // With no pet names the description starts directly with "由"; otherwise the pet
                // names come first on their own line.
                String title = new StringBuilder(petName.equals("") ? "由" : ("来自" + petName + "的宠微\n由"))
                        .append(mediaData.getMedia_user_nickname())
                        .append("发布").toString();

                StringBuilder content = new StringBuilder(mediaData.getContent());
                // An empty text is replaced by placeholders: when getMtype() is 2 there is one
                // "[图片]" per entry of getMedia_key(), otherwise a single "[视频]".
                if (content.toString().equals("")) {
                    if (mediaData.getMtype() == 2) {
                        for (String ignored : mediaData.getMedia_key()) {
                            content.append("[图片]");
                        }
                    } else {
                        content.append("[视频]");
                    }
                }

                // The dialog is built against the current top activity, since this path does not
                // use the stored activity field.
                dialog = new ShareDialogs.ShareDialogBuilder(ActivityManager2.getInstance().getTopActivity())
                        .setTitle(content.toString())
                        .setDescription(title)
                        .setImageUrl(mediaData.getCover_image_key())
                        .shareUrlDefault(5, 0, 0,
                                mediaData.getMedia_user_id(), 0, 0, mediaData.getMedia_id(), 0)
                        .setMedia(new ShareMediaBean(
                                mediaData.getMtype(),
                                mediaData.getMedia_id(),
                                mediaData.getMedia_user_id(),
                                mediaData.getContent(),
                                mediaData.getCover_image_key()));

            } else if (commentData != null) {

                String s = new StringBuilder("由").append(commentData.getNickname())
                        .append("评论").toString();
                // An empty cover key is passed as null instead of as an empty string.
                String cover = commentData.getCover_image_key().equals("") ? null : commentData.getCover_image_key();
                dialog = new ShareDialogs.ShareDialogBuilder(activity)
                        .setTitle(commentData.getContent())//评论的内容
                        .setDescription(s)
                        .setImageUrl(cover)
                        .setComment(commentData).shareUrlDefault(6, 0, 0,
                                commentData.getUser_id(), 0, 0, 0, commentData.getComment_id());
            } else {
                // With neither media data nor comment data there is nothing to share, so no dialog
                // is shown.
                return;
            }
            dialog.show();
        } else {
            // Clicks on views other than replay and share go to the base player's handling.
            super.onClick(v);
        }

    }

    @Override
    public void showWifiDialog() {
        // The tip defaults to shown; once the user confirms, the flag is stored as false and later
        // calls start playback at once.
        boolean needShowWifiTip = MMKV.defaultMMKV().getBoolean("needShowWifiTip", true);
        if (!needShowWifiTip) {
            startPlayLogic();
            return;
        }
        // Without an available network the dialog is skipped and playback starts directly.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        new ConfirmDialog.Builder(getContext())
                .setTitle(null)
                .setCancel("停止播放")
                .setConfirm("继续播放")
                .setMessage(getContext().getResources().getString(R.string.tips_not_wifi))
                .setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        startPlayLogic();
                        MMKV.defaultMMKV().encode("needShowWifiTip", false);
                    }
                }).show();
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        // Custom fullscreen icons are set before the base setUp, which may use them when it builds
        // its controls.
        setEnlargeImageRes(R.mipmap.full_screen_ic);
        setShrinkImageRes(R.mipmap.small_screen_ic);
        return super.setUp(url, cacheWithPlay, cachePath, title);
    }


    @Override
    public void onPrepared() {
        super.onPrepared();
        // The cover stays visible for 500 ms after preparation and is then hidden together with
        // thumbImage, while the other controls stay hidden.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        thumbImage.setVisibility(VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setViewShowState(mThumbImageViewLayout, INVISIBLE);
                thumbImage.setVisibility(INVISIBLE);
            }
        }, 500);
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        // A zero-delay post runs the clear-UI change after the current message finishes, so it
        // applies after the base resume has updated the controls.
        mBottomContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeUiToPlayingClear();
            }
        }, 0);
    }

    @Override
    public void startPrepare() {
        super.startPrepare();
        // During preparation only the start button is shown, with its icon refreshed for the
        // current state.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        updateStartImage();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    public void startPlayLogic() {
        // Every playback start, including replay and the wifi dialog paths, clears the end layer
        // first.
        endLayout.setVisibility(GONE);
        endBgImage.setVisibility(GONE);
        setViewShowState(mBottomContainer, INVISIBLE);
        super.startPlayLogic();
    }

    public void setSpeed(boolean longPress) {
        this.longPressSpeed = longPress;
    }

    public SwitchVideo copyPlayer() {
        SwitchVideo switchVideo = new SwitchVideo(getContext());
        // The new player gets this player's parameters, the reverse direction of copyParamsTo.
        cloneParams(this, switchVideo);
        return switchVideo;
    }

    /**
     * 重新挂载渲染层并接管播放管理器的回调
     */
    public void attachToVideoManager() {
        // Re-adds the render view, makes this instance the shared manager's listener so playback
        // callbacks reach it, then syncs the UI with the manager's current state.
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }

    public void setSwitchTitle(String title) {
        this.mTitle = title;
    }

    public void setSwitchUrl(String url) {
        // Both URLs are set because mOriginUrl is what the seek callbacks report.
        this.mUrl = url;
        this.mOriginUrl = url;
    }

    public void setSwitchCache(boolean cache) {
        this.mCache = cache;
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players must be SwitchVideo instances, or these casts throw ClassCastException.
        SwitchVideo sf = (SwitchVideo) from;
        SwitchVideo st = (SwitchVideo) to;
        // The end layer view is shared by reference, so both players then control the same view.
        st.endLayout = sf.endLayout;
        st.mediaData = sf.mediaData;
    }

    public void setActivityAndComment(Activity activity, CommentBean comment) {
        this.commentData = comment;
        this.activity = activity;
    }

    /**
     * Same cover and blurred-background steps as loadCover, but without the end background or
     * changing hasEndCover; an empty url does nothing.
     */
    public void loadThumbImage(String url, boolean showFirst) {
        if (!TextUtils.isEmpty(url)) {
            ImageView tempThumb;
            if (showFirst) {
                thumbImage.setVisibility(VISIBLE);
                ImageLoader.with(getContext()).load(url).centerInside().into(thumbImage);
                tempThumb = thumbImage;
            } else {
                thumbImage2.setVisibility(VISIBLE);
                ImageLoader.with(this).load(url).centerInside().into(thumbImage2);
                tempThumb = thumbImage2;
            }
            mThumbImageView = tempThumb;

            mThumbImageViewLayout.setVisibility(VISIBLE);
            // The url is always tagged on thumbImage, even when thumbImage2 received the image.
            thumbImage.setTag(url);
            //背景高斯模糊
            RequestOptions glideOptions = new RequestOptions().centerCrop();
            Glide.with(thumbLayout).load(url)
                    .optionalCenterCrop()
                    .centerCrop()
                    .apply(glideOptions)
                    .into(new CustomTarget<Drawable>(180, 205) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // As in loadCover, a non-bitmap drawable or a blur failure falls back
                            // to the original image.
                            try {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                Bitmap bitmap = blurBitmap(mContext, bitmapDrawable.getBitmap(), 1f, 25f);
                                BitmapDrawable newBitmapDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
                                homeBgLayout.setBackground(getResources().getDrawable(R.drawable.page_mb));
                                surfaceContainer.setBackground(newBitmapDrawable);
                                thumbLayout.setBackground(newBitmapDrawable);
                            } catch (Exception e) {
                                homeBgLayout.setBackground(getResources().getDrawable(R.drawable.page_mb));
                                surfaceContainer.setBackground(resource);
                                thumbLayout.setBackground(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }
}
