/*
 * Wraps StandardGSYVideoPlayer as a detail-page video view that adds a blurred cover background, a
 * 2x speed overlay on long press, a dialog that mirrors the seek bar while dragging, a mobile-data
 * confirmation before playback, and an end panel with replay and share buttons. init binds the
 * layout views and builds the two dialogs once. setThumb then loads the cover twice: sharp into
 * the thumb view, and blurred through blurBitmap into the backgrounds. Playback callbacks
 * (startPrepare, onPrepared, onAutoCompletion, onVideoPause, onVideoResume) switch the bottom bar,
 * start button and thumb on or off. Sharing reads the item given to setMediaData, or falls back to
 * the comment given to setCommentContext when that item is null.
 */
package cn.jalvanex.pet.widget.video;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvanex.pet.manager.ActivityManager2;
import app.image.loader.ImageLoader;
import app.pet.dialog.ConfirmDialog;
import app.pet.dialog.ShareDialogs;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.PetBean;
import cn.jalvanex.pet.http.model.ShareMediaBean;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.hjq.base.BaseDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import timber.log.Timber;
import com.bumptech.glide.request.transition.Transition;

/**
 * 自定义视频播放器，继承 {@link StandardGSYVideoPlayer}
 */
public class MediaDetailVideo extends StandardGSYVideoPlayer {
    /**
     * End panel holding the replay and share buttons; onAutoCompletion shows it when showShare is
     * set, and replay and startPlayLogic hide it.
     */
    private LinearLayout endLayout;
    private RelativeLayout homeBgLayout;
    private RelativeLayout surfaceContainer;
    private RelativeLayout thumbLayout;
    private TextView replayView;
    private TextView shareView;
    private ImageView previewImage;//封面图
    private SeekBar seekBar;
    private TextView currentTimeView;
    private TextView totalTimeView;


    /**
     * Item used to build the share dialog; while it is null, the share click uses commentBean
     * instead.
     */
    private HomeMediaBean.RowsBean mediaBean;

    /**
     * When false, completion leaves the end panel and thumb hidden and only resets the speed
     * state.
     */
    private boolean showShare = true;
    /**
     * Allows the long-press speed-up outside fullscreen; in fullscreen the speed-up is allowed
     * regardless of this flag.
     */
    private boolean longPressSpeed;

    /**
     * Overlay shown while long-press speed is active; ACTION_UP and completion dismiss it.
     */
    public BaseDialog speedDialog;
    /**
     * Centered dialog shown only between onStartTrackingTouch and onStopTrackingTouch of the seek
     * bar.
     */
    public BaseDialog seekProgressDialog;


    public MediaDetailVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MediaDetailVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaDetailVideo(Context context) {
        super(context);
    }

    /**
     * Bitmap实现高斯模糊
     *
     * @param original 原图
     * @param scale    缩放率
     * @param radius   模糊度,像素为单位
     */
    public static Bitmap blurBitmap(Context context, Bitmap original, float scale, float radius) {
        // Target size is the original scaled and rounded, e.g. a 180×205 bitmap with scale 0.5
        // becomes 90×103; setThumb passes 1f, so no downscale happens there.
        int width = Math.round(original.getWidth() * scale);
        int height = Math.round(original.getHeight() * scale);
        // Filtering is off, so scaling picks the nearest pixels.
        Bitmap inputBmp = Bitmap.createScaledBitmap(original, width, height, false);
        // Output bitmap matches the scaled input in size and config so the blur can write into it.
        Bitmap outputBmp = Bitmap.createBitmap(inputBmp);
        RenderScript renderScript = RenderScript.create(context);
        // U8_4 matches four bytes per pixel, which the ARGB bitmaps wrapped below use.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation allIn = Allocation.createFromBitmap(renderScript, inputBmp);
        Allocation allOut = Allocation.createFromBitmap(renderScript, outputBmp);
        //设置渲染的模糊程度, 25f是最大模糊度
        blur.setRadius(radius);
        //设置blurScript对象的输入内存
        blur.setInput(allIn);
        //将输出数据保存到输出内存中
        blur.forEach(allOut);
        //将数据填充到输出Bitmap中
        allOut.copyTo(outputBmp);
        // Native allocations, the script and the RenderScript context are released here; only
        // outputBmp is returned to the caller.
        allIn.destroy();
        allOut.destroy();
        blur.destroy();
        renderScript.destroy();
        return outputBmp;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // Requires a drawable with a positive intrinsic size, since createBitmap rejects zero or
        // negative dimensions.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 to keep alpha, while opaque ones use RGB_565 at two
        // bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Does blocking network reads, which is why ThumbLoadTask calls it from doInBackground instead
     * of the UI thread; returns null when reading fails.
     */
    private Drawable loadDrawableFromUrl(String imgUrl) {
        Drawable d = null;
        try {
            // MalformedURLException is a subclass of IOException, so a bad URL string also ends in
            // the catch and yields null.
            URL url = new URL(imgUrl);
            Object content = url.openStream();
            d = Drawable.createFromStream((InputStream) content, null);
        } catch (IOException e) {
            // 加载失败时返回 null
        }
        return d;
    }

    /**
     * clone当前播放器的参数给目标播放器
     *
     * @param gsyBaseVideoPlayer   当前播放器
     * @param mediaDetailVideoPlay 目标播放器
     */
    @Override
    public void cloneParams(GSYBaseVideoPlayer gsyBaseVideoPlayer, GSYBaseVideoPlayer mediaDetailVideoPlay) {
        // Base state is copied first; beyond it only endLayout and mediaBean move across, so
        // showShare, longPressSpeed, commentBean, activity and the dialogs stay the target's own.
        super.cloneParams(gsyBaseVideoPlayer, mediaDetailVideoPlay);
        // Both casts require MediaDetailVideo instances; any other player type throws
        // ClassCastException here.
        MediaDetailVideo target = (MediaDetailVideo) mediaDetailVideoPlay;
        MediaDetailVideo source = (MediaDetailVideo) gsyBaseVideoPlayer;
        // The reference is assigned, so both players point at the same end-panel view rather than
        // separate ones.
        target.endLayout = source.endLayout;
        target.mediaBean = source.mediaBean;
    }

    /**
     * Direction is from the given player into this one.
     */
    public void copyParamsFrom(MediaDetailVideo mediaDetailVideo) {
        cloneParams(mediaDetailVideo, this);
    }

    /**
     * The copy is built with the context-only constructor and then receives this player's
     * parameters.
     */
    public MediaDetailVideo cloneVideo() {
        MediaDetailVideo mediaDetailVideoPlay = new MediaDetailVideo(getContext());
        cloneParams(this, mediaDetailVideoPlay);
        return mediaDetailVideoPlay;
    }

    private Activity activity;
    private CommentBean commentBean;

    /**
     * 初始化评论上下文参数
     */
    public void setCommentContext(Activity activity, CommentBean commentBean) {
        // Read only by the share click, and only when mediaBean is null; activity hosts that
        // comment share dialog.
        this.commentBean = commentBean;
        this.activity = activity;
    }

    /**
     * 初始化播放器
     */
    public void initPlayer() {
        //手动部分初始化
        addTextureView();
        //设置进度回调
        getGSYVideoManager().setListener(this);
        //检查播放状态
        checkoutState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void init(Context context) {
        // Lookups come after super.init so the layout from getLayoutId is already in place.
        super.init(context);
        endLayout = findViewById(R.id.llEnd);
        //2 当前播放图层背景颜色
        homeBgLayout = findViewById(R.id.rl_home_bg);
        //3 播放图层背景颜色
        surfaceContainer = findViewById(R.id.surface_container);
        //4 重播按钮
        replayView = findViewById(R.id.tvReplay);
        //5 分享按钮
        shareView = findViewById(R.id.tvVideoShare);
        //6 封面图层
        previewImage = findViewById(R.id.iv_test);
        //7 缩略图背景颜色
        thumbLayout = findViewById(R.id.thumb);
        //8 播放进度条
        seekBar = findViewById(R.id.progress);
        //9 视频总时长
        totalTimeView = findViewById(R.id.total);
        //10 视频当前播放进度
        currentTimeView = findViewById(R.id.current);
        // Both dialogs are created once per player and reused; no dimming keeps the video visible
        // behind them.
        speedDialog = new BaseDialog.Builder<>(context)
                .setContentView(R.layout.video_speed_dialog)
                .setBackgroundDimEnabled(false)
                .setGravity(Gravity.TOP | Gravity.LEFT)
                .create();

        seekProgressDialog = new BaseDialog.Builder<>(context)
                .setContentView(R.layout.dialog_video_progress)
                .setBackgroundDimEnabled(false)
                .setGravity(Gravity.CENTER)
                .create();
        // These views are captured by the seek bar listener below and refreshed while the seek
        // dialog is showing.
        TextView tvCurrentTime = seekProgressDialog.findViewById(R.id.tv_current_time);
        TextView tvTotalTime = seekProgressDialog.findViewById(R.id.tv_total_time);
        ProgressBar seekBarDialog = seekProgressDialog.findViewById(R.id.pb_video_progress);

        ImageView imageView = speedDialog.findViewById(R.id.ivAnimation);
        //开始帧动画
        AnimationDrawable rocketAnimation = (AnimationDrawable) imageView.getDrawable();
        rocketAnimation.start();

        //点击重播
        replayView.setOnClickListener(this);

        //分享
        shareView.setOnClickListener(this);

        // Replaces the base drawables used by the volume and gesture-progress dialogs.
        mVolumeProgressDrawable = getContext().getDrawable(R.drawable.video_volume_progress);
        mDialogProgressBarDrawable = getContext().getDrawable(R.drawable.video_progress);

        // A SeekBar holds one change listener, so this replaces the base one and repeats its seek
        // and callback steps itself.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //调整时间的 dialog
                showDragProgressTextOnSeekBar(fromUser, progress);
                // The dialog copies the texts already in the current and total views, so it shows
                // the times as last written there, with " / " before the total.
                if (seekProgressDialog.isShowing()) {
                    tvCurrentTime.setText(currentTimeView.getText().toString());
                    tvTotalTime.setText(" / " + totalTimeView.getText().toString());
                    seekBarDialog.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //显示seek dialog
                mHadSeekTouch = true;
                seekProgressDialog.show();
                //隐藏播放按钮
                setViewShowState(mStartButton, View.INVISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //隐藏seek dialog
                seekProgressDialog.dismiss();

                //滚动条拖动后的变化
                if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                    // Fullscreen and normal players report the drag through different callbacks,
                    // both with the origin URL and title.
                    if (isIfCurrentIsFullscreen()) {
                        Debuger.printfLog("onClickSeekbarFullscreen");
                        mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
                    } else {
                        Debuger.printfLog("onClickSeekbar");
                        mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
                    }
                }
                //播放中拖动精准 seek
                if (getGSYVideoManager() != null && mHadPlay) {
                    try {
                        //获取当前 拖动的百分比 * 目前视频的总时长，进行seek某一秒
                        long time = seekBar.getProgress() * getDuration() / 100;
                        getGSYVideoManager().seekTo(time);
                    } catch (Exception e) {
                        Debuger.printfWarning(e.toString());
                    }
                }
                // Cleared after the seek attempt, even when seekTo threw.
                mHadSeekTouch = false;
            }
        });
        //设置默认显示比例
        GSYVideoType.setShowType(0);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Timber.i("http=======onTouch====");
        // Any finger lift ends long-press speed: overlay closed, rate back to 1, gesture progress
        // dialog hidden; super still handles the event afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            speedDialog.dismiss();
            setSpeedPlaying(1, true);
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.hide();
            }
        }
        return super.onTouch(v, event);
    }

    /**
     * 长按效果
     */
    @Override
    public void touchLongPress(MotionEvent e) {
        // The speed-up runs only if setSpeed enabled it or the player is fullscreen; onTouch
        // undoes it on ACTION_UP.
        super.touchLongPress(e);
        if (longPressSpeed || mIfCurrentIsFullscreen) {
            speedDialog.show();
            setSpeedPlaying(2, true);
        }
    }

    @Override
    public void updateStartImage() {
        // Only ImageView start buttons get icons; other view types are left as they are.
        View startButton = mStartButton;
        if (startButton instanceof ImageView) {
            @SuppressLint("UseCompatLoadingForDrawables")
            ImageView imageView = (ImageView) startButton;
            // Pause icon while playing, error selector in the error state, and the play icon for
            // every other state.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.video_pause_ic);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);

            } else {
                imageView.setImageResource(R.mipmap.video_play_ic);
            }
        }
    }

    @Override
    public void showWifiDialog() {
        // Defaults to true; once the user confirms, the stored false makes later calls skip
        // straight to playback.
        if (!MMKV.defaultMMKV().getBoolean("needShowWifiTip", true)) {
            startPlayLogic();
            return;
        }
        //网络不可用时直接播放
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }

        // Only confirm starts playback and stores the flag; cancel just closes the dialog without
        // playing.
        new ConfirmDialog.Builder(getContext())
                .setTitle(null)
                .setCancel("停止播放")
                .setConfirm("继续播放")
                .setMessage(getContext().getResources().getString(R.string.tips_not_wifi))
                .setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        ConfirmDialog.ConfirmListener.super.onCancel(dialog);
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        startPlayLogic();
                        // Written to the default MMKV store, so it persists and later calls take
                        // the early return above.
                        MMKV.defaultMMKV().encode("needShowWifiTip", false);
                    }
                })
                .show();
    }

    @Override
    public void startPrepare() {
        // Base preparation runs first; then the bottom bar and spinner are hidden and the start
        // button shows the icon chosen by updateStartImage.
        super.startPrepare();
        //准备播放时，隐藏下方栏和加载框，显示开始按钮
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        updateStartImage();
        setViewShowState(mStartButton, View.VISIBLE);
    }

    public void setSwitchUrl(String switchUrl) {
        // Sets the fields directly without going through setUp; mOriginUrl is what the seek
        // callbacks report.
        mUrl = switchUrl;
        mOriginUrl = switchUrl;
    }

    public void setSwitchCache(boolean cacheWithPlay) {
        mCache = cacheWithPlay;
    }

    public void setSwitchTitle(String title) {
        mTitle = title;
    }

    public void setSpeed(boolean speed) {
        longPressSpeed = speed;
    }

    public void setShowShareButton(boolean showShareButton) {
        showShare = showShareButton;
    }

    public void setMediaData(HomeMediaBean.RowsBean bean) {
        mediaBean = bean;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        // Fullscreen and shrink icons are set before super.setUp on every call.
        setEnlargeImageRes(R.mipmap.full_screen_ic);
        setShrinkImageRes(R.mipmap.small_screen_ic);
        return super.setUp(url, cacheWithPlay, cachePath, title);
    }

    /**
     * 拖动调整进度时的提示框
     *
     * @param deltaX            偏移量
     * @param seekTime          调整时，显示的时间
     * @param seekTimePosition  调整到的进度
     * @param totalTime         总时长文本
     * @param totalTimeDuration 总时长毫秒
     */
    @Override
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        // Colors are assigned before super so the base dialog draws with them; the icon is hidden
        // after super, once the base has set it up.
        mDialogProgressHighLightColor = Color.parseColor("#fffee833");
        mDialogProgressNormalColor = Color.WHITE;
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        mDialogIcon.setVisibility(View.GONE);

    }

    /**
     * 开始播放逻辑，手动点击播放的逻辑
     */
    @Override
    public void startPlayLogic() {
        // Hidden before base playback so every start, including the non-Wi-Fi confirm path, clears
        // the end panel.
        endLayout.setVisibility(GONE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        super.startPlayLogic();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        //开始播放时，隐藏所有栏
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        // The thumb is forced visible and only hidden 500 ms later.
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        //延迟500毫秒再隐藏缩略图，防止视频空白的情况出现
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
            }
        }, 500);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // A fullscreen instance returns to the normal view before the end panel is shown.
        if (mIfCurrentIsFullscreen) {
            backFromFull(getContext());
        }
        Timber.i("http onAutoCompletion");
        if (showShare) {//是否展示停止后的页面
            endLayout.setVisibility(VISIBLE);
            // The end panel is shown over a cleared UI with the thumb visible behind it.
            changeUiToClear();
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
        // Resets speed like ACTION_UP in onTouch, so a replay starts at normal rate.
        speedDialog.dismiss();
        setSpeedPlaying(1, true);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.hide();
        }
    }

    @Override
    public void onClick(View v) {
        // Replay and share are handled here; every other id goes to the base handler.
        if (v.getId() == R.id.tvReplay) {
            endLayout.setVisibility(GONE);
            startPlayLogic();
        } else if (v.getId() == R.id.tvVideoShare) {
            Timber.i("http====video" + mediaBean);
            HomeMediaBean.RowsBean bean = mediaBean;
            String by = "由";
            BaseDialog.Builder builder;
            if (bean != null) {
                String petNames = "";
                // getPetRows must not be null. E.g. pets A and B give "A、B、", trimmed to "A、B", so
                // the line reads "来自A、B的宠微\n由Nick发布"; with no pets it is just "由Nick发布".
                for (PetBean pet : bean.getPetRows()) {
                    petNames = petNames + pet.getPet_name() + "、";
                }
                //去掉末尾的分隔符
                if (!petNames.equals("")) {
                    // Drops the single trailing separator character.
                    petNames = petNames.substring(0, petNames.length() - 1);
                }
                StringBuilder titleBuilder;
                if (petNames.equals("")) {
                    titleBuilder = new StringBuilder();
                } else {
                    titleBuilder = new StringBuilder("来自").append(petNames);
                    by = "的宠微\n由";
                }
                String title = titleBuilder.append(by).append(mediaBean.getMedia_user_nickname()).append("发布").toString();
                String content = mediaBean.getContent();
                // Empty content gets placeholder text: for mtype 2, one "[图片]" per media key
                // (three keys give three); for other types, "[视频]".
                if (content.equals("")) {
                    if (mediaBean.getMtype() == 2) {
                        for (String key : mediaBean.getMedia_key()) {
                            content = content + "[图片]";
                        }
                    } else {
                        content = "[视频]";
                    }
                }
                // The media dialog is attached to the top activity from ActivityManager2; its
                // title slot gets the content text and its description slot gets the attribution
                // line.
                builder = new ShareDialogs.ShareDialogBuilder(ActivityManager2.getInstance().getTopActivity())
                        .setTitle(content)
                        .setDescription(title)
                        .setImageUrl(mediaBean.getCover_image_key())
                        .shareUrlDefault(5, 0L, 0L, mediaBean.getMedia_user_id(), 0L, 0L, mediaBean.getMedia_id(), 0L)
                        .setMedia(new ShareMediaBean(mediaBean.getMtype(), mediaBean.getMedia_id(),
                                mediaBean.getMedia_user_id(), mediaBean.getContent(), mediaBean.getCover_image_key()));
            } else {
                // With neither a media item nor a comment, the share click does nothing.
                if (commentBean == null) {
                    return;
                }
                // Uses the activity given to setCommentContext, so that call must come before
                // sharing a comment.
                builder = new ShareDialogs.ShareDialogBuilder(activity)
                        .setTitle(commentBean.getContent())
                        .setDescription("由" + commentBean.getNickname() + "评论")
                        .setImageUrl(commentBean.getCover_image_key().equals("") ? null : commentBean.getCover_image_key())
                        .setComment(commentBean)
                        .shareUrlDefault(6, 0L, 0L, commentBean.getUser_id(), 0L, 0L, 0L, commentBean.getComment_id());
            }
            builder.show();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        Timber.i("http onCompletion");
    }

    @Override
    public void onVideoPause() {
        // Pausing hides the bottom bar after the base pause handling.
        super.onVideoPause();
        setViewShowState(mBottomContainer, View.INVISIBLE);
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        // After 1200 ms the playing-clear UI is applied; posting on the bottom container runs it
        // on that view's UI thread.
        mBottomContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeUiToPlayingClear();
            }
        }, 1200L);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setThumb(String thumb) {
        // A null or empty thumb does nothing, so earlier covers and backgrounds stay in place.
        if (!TextUtils.isEmpty(thumb)) {
            //设置默认封面图片
            ImageLoader.with(this).load(thumb).into(previewImage);
            // The sharp cover becomes the base thumb view, so the base visibility switches apply
            // to it.
            mThumbImageView = previewImage;
            mThumbImageViewLayout.setVisibility(VISIBLE);
            //开始高斯处理 封面图片
            RequestOptions mRequestOptions = new RequestOptions().centerCrop();
            // A second load, sized 180×205, feeds the blurred backgrounds.
            Glide.with(thumbLayout).load(thumb).optionalCenterCrop().centerCrop().apply(mRequestOptions).into(new CustomTarget<Drawable>(180, 205) {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    try {
                        //必须强转才行
                        BitmapDrawable bd = (BitmapDrawable) resource;
                        //高斯模糊处理
                        Bitmap blurBitmap = blurBitmap(mContext, bd.getBitmap(), 1f, 25);
                        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), blurBitmap);
                        // Both paths give homeBgLayout the same fixed drawable, while the surface
                        // and thumb layers share one cover drawable.
                        homeBgLayout.setBackground(getResources().getDrawable(R.drawable.page_mb));
                        surfaceContainer.setBackground(drawable);
                        thumbLayout.setBackground(drawable);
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

    /**
     * Runs loadDrawableFromUrl on a background thread; as a non-static inner class it keeps a
     * reference to this player.
     */
    public class ThumbLoadTask extends AsyncTask<String, Void, Drawable> {
        @Override
        public Drawable doInBackground(String... strings) {
            // Requires at least one argument, the URL in strings[0].
            Drawable drawable = loadDrawableFromUrl(strings[0]);
            return drawable;
        }

        @Override
        public void onPostExecute(Drawable drawable) {
        }
    }
}
