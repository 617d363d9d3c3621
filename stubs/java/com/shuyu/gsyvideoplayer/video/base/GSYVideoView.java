/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base.GSYVideoView): the player view's
   play logic. It inflates the subclass layout (getLayoutId(); 0 builds the standard controls in
   code), keeps url / title / cache / tag / position / speed and the play state, and drives its
   video manager (getGSYVideoManager()) through prepare -> onPrepared -> playing -> pause / resume ->
   completion, calling the VideoAllCallBack hooks as the library does. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends GSYTextureRenderView implements GSYMediaPlayerListener {

    //正常
    public static final int CURRENT_STATE_NORMAL = 0;
    //准备中
    public static final int CURRENT_STATE_PREPAREING = 1;
    //播放中
    public static final int CURRENT_STATE_PLAYING = 2;
    //开始缓冲
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    //暂停
    public static final int CURRENT_STATE_PAUSE = 5;
    //自动播放结束
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    //错误状态
    public static final int CURRENT_STATE_ERROR = 7;

    //避免切换时频繁setup
    public static final int CHANGE_DELAY_TIME = 2000;

    /** ids made for standard child views whose name the app's resources do not define */
    private static final Map<String, Integer> sGeneratedIds = new HashMap<>();

    //当前的播放状态
    protected int mCurrentState = -1;

    //播放的tag，防止错误，因为普通的url也可能重复
    protected int mPlayPosition = -22;

    //屏幕宽度
    protected int mScreenWidth;

    //屏幕高度
    protected int mScreenHeight;

    //从哪个开始播放
    protected long mSeekOnStart = -1;

    //当前的播放位置
    protected long mCurrentPosition;

    //保存切换时的时间，避免频繁契合
    protected long mSaveChangeViewTIme = 0;

    //播放速度
    protected float mSpeed = 1;

    //是否播边边缓冲
    protected boolean mCache = false;

    //当前是否全屏
    protected boolean mIfCurrentIsFullscreen = false;

    //循环
    protected boolean mLooping = false;

    //是否播放过
    protected boolean mHadPlay = false;

    //是否需要变调
    protected boolean mSoundTouch = false;

    //是否需要显示流量提示
    protected boolean mNeedShowWifiTip = true;

    //是否自动播放
    protected boolean mStartAfterPrepared = true;

    //prepared
    protected boolean mHadPrepared = false;

    //是否播放器当失去音频焦点
    protected boolean mPauseBeforePrepared = false;

    //上下文
    protected Context mContext;

    //原来的url
    protected String mOriginUrl;

    //转化后的URL
    protected String mUrl;

    //标题
    protected String mTitle;

    //播放的tag，防止错误，因为普通的url也可能重复
    protected String mPlayTag = "";

    //覆盖扩展名
    protected String mOverrideExtension;

    //缓存路径，可不设置
    protected File mCachePath;

    //视频回调
    protected VideoAllCallBack mVideoAllCallBack;

    //http请求头
    protected Map<String, String> mMapHeadData = new HashMap<>();

    //音频焦点的监听
    protected AudioManager mAudioManager;

    //同步管理器里的播放状态
    private final Runnable mCheckoutTask = new Runnable() {
        @Override
        public void run() {
            int lastState = getGSYVideoManager().getLastState();
            if (mCurrentState != lastState) {
                setStateAndUi(lastState);
            }
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        mContext = activity != null ? activity : context;
        initInflate(mContext);
        // When the layout has no ViewGroup named surface_container, this stub adds a hidden
        // FrameLayout, so the field is never null. The library takes findViewById of its own id as
        // it is, which can give null.
        mTextureViewContainer = obtainView("surface_container", ViewGroup.class, FrameLayout.class);
        if (isInEditMode()) {
            return;
        }
        mScreenWidth = CommonUtil.getScreenWidth(mContext);
        mScreenHeight = CommonUtil.getScreenHeight(mContext);
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    protected void initInflate(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        } else {
            // A layout id of 0 makes this stub build the controls in code. The library always
            // inflates getLayoutId(), and Android throws Resources.NotFoundException when asked to
            // inflate id 0.
            buildDefaultLayout(context);
        }
    }

    /**
     * Id of a standard child view ("surface_container", "start", "thumb" ...): the app's resource id
     * of that name when there is one, so the app's layouts and lookups use the same id.
     */
    protected int playerViewId(String name) {
        // This stub looks ids up by name in the app's package, or else generates one per name that
        // is shared by every player in the process. The library uses the fixed ids compiled into
        // its own resources.
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id != 0) {
            return id;
        }
        synchronized (sGeneratedIds) {
            Integer generated = sGeneratedIds.get(name);
            if (generated == null) {
                generated = View.generateViewId();
                sGeneratedIds.put(name, generated);
            }
            return generated;
        }
    }

    /**
     * The standard child view of that name; when the layout has none (or one of another type) a
     * hidden one is added, so the player always has its controls.
     */
    protected <T extends View> T obtainView(String name, Class<T> type, Class<? extends T> fallbackType) {
        View view = findViewById(playerViewId(name));
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        T fallback;
        try {
            fallback = fallbackType.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + fallbackType.getName(), e);
        }
        fallback.setId(view == null ? playerViewId(name) : View.generateViewId());
        fallback.setVisibility(GONE);
        if ("surface_container".equals(name)) {
            addView(fallback, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if ("thumb".equals(name)) {
            addView(fallback, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if ("layout_top".equals(name)) {
            addView(fallback, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        } else if ("layout_bottom".equals(name) || "bottom_progressbar".equals(name)) {
            addView(fallback, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            addView(fallback, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return fallback;
    }

    /**
     * The library's standard player layout, built in code: surface, cover, top bar (back, title),
     * bottom bar (time, seek bar, total, full screen), bottom progress, start button, loading.
     */
    protected void buildDefaultLayout(Context context) {
        addView(withId(new FrameLayout(context), "surface_container"),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(withId(new RelativeLayout(context), "thumb"),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = withId(new LinearLayout(context), "layout_top");
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = withId(new ImageView(context), "back");
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setVisibility(GONE);
        top.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = withId(new TextView(context), "title");
        title.setSingleLine(true);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = withId(new LinearLayout(context), "layout_bottom");
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setVisibility(INVISIBLE);
        TextView current = withId(new TextView(context), "current");
        current.setText("00:00");
        bottom.addView(current, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SeekBar progress = withId(new SeekBar(context), "progress");
        progress.setMax(100);
        bottom.addView(progress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView total = withId(new TextView(context), "total");
        total.setText("00:00");
        bottom.addView(total, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView fullscreen = withId(new ImageView(context), "fullscreen");
        fullscreen.setImageResource(android.R.drawable.ic_menu_zoom);
        bottom.addView(fullscreen, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ProgressBar bottomProgress = withId(new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal), "bottom_progressbar");
        bottomProgress.setMax(100);
        bottomProgress.setVisibility(INVISIBLE);
        addView(bottomProgress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ImageView start = withId(new ImageView(context), "start");
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ProgressBar loading = withId(new ProgressBar(context), "loading");
        loading.setVisibility(INVISIBLE);
        addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ImageView lock = withId(new ImageView(context), "lock_screen");
        lock.setImageResource(android.R.drawable.ic_lock_lock);
        lock.setVisibility(GONE);
        addView(lock, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
    }

    private <T extends View> T withId(T view, String name) {
        view.setId(playerViewId(name));
        return view;
    }

    /**
     * 设置播放URL
     *
     * @param url           播放url
     * @param cacheWithPlay 是否边播边缓存
     * @param cachePath     缓存路径，如果是M3U8或者HLS，请设置为false
     * @param mapHeadData   头部信息
     * @param title         title
     * @return
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (setUp(url, cacheWithPlay, cachePath, title)) {
            if (this.mMapHeadData != null) {
                this.mMapHeadData.clear();
            } else {
                this.mMapHeadData = new HashMap<>();
            }
            if (mapHeadData != null) {
                this.mMapHeadData.putAll(mapHeadData);
            }
            return true;
        }
        return false;
    }

    /**
     * 设置播放URL
     *
     * @param url           播放url
     * @param cacheWithPlay 是否边播边缓存
     * @param cachePath     缓存路径，如果是M3U8或者HLS，请设置为false
     * @param title         title
     * @return
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, title, true);
    }

    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mOriginUrl = url;
        if (isCurrentMediaListener() &&
                (System.currentTimeMillis() - mSaveChangeViewTIme) < CHANGE_DELAY_TIME) {
            return false;
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        this.mUrl = url;
        this.mTitle = title;
        if (changeState) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    /**
     * 开始状态视频播放
     */
    protected void prepareVideo() {
        startPrepare();
    }

    protected void startPrepare() {
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onStartPrepared");
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);
        if (mAudioManager != null) {
            // Focus is requested with a null listener, so losing audio focus never pauses or
            // releases playback in this stub. The library passes its own focus listener, which
            // does.
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        mHadPrepared = false;
        getGSYVideoManager().prepare(mUrl, (mMapHeadData == null) ? new HashMap<String, String>() : mMapHeadData, mLooping, mSpeed, mCache, mCachePath, mOverrideExtension);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPrepared = true;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onPrepared");
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            onVideoPause();
            return;
        }
        startAfterPrepared();
    }

    /**
     * prepared成功之后会开始播放
     */
    public void startAfterPrepared() {
        if (!mHadPrepared) {
            prepareVideo();
            return;
        }
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mHadPlay = true;
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setLastListener(null);
        }
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
        }
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
        mHadPlay = false;
    }

    @Override
    public void onCompletion() {
        boolean currentListener = isCurrentMediaListener();
        //make me normal first
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        if (mVideoAllCallBack != null && currentListener) {
            Debuger.printfLog("onComplete");
            mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        }
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().setLastListener(null);
        }
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
        }
        mHadPlay = false;
    }

    @Override
    public void onError(int what, int extra) {
        // In this stub every what code sets the error state. The library sets no error state for
        // what codes 38 and -38.
        setStateAndUi(CURRENT_STATE_ERROR);
        if (isCurrentMediaListener()) {
            Debuger.printfWarning("onError what " + what + " extra " + extra);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
        }
    }

    /**
     * 暂停状态
     */
    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        }
        if (getGSYVideoManager().isPlaying()) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            getGSYVideoManager().pause();
        }
    }

    /**
     * 恢复暂停状态
     */
    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * 恢复暂停状态
     *
     * @param seek 是否产生seek动作
     */
    @Override
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mCurrentPosition >= 0) {
                if (seek) {
                    getGSYVideoManager().seekTo(mCurrentPosition);
                }
                getGSYVideoManager().start();
                setStateAndUi(CURRENT_STATE_PLAYING);
                mCurrentPosition = 0;
            }
        }
    }

    /**
     * 接管播放管理器后，同步它保存的播放状态
     */
    protected void checkoutState() {
        removeCallbacks(mCheckoutTask);
        postDelayed(mCheckoutTask, 500);
    }

    /**
     * 释放吧
     */
    public void release() {
        mSaveChangeViewTIme = 0;
        if (isCurrentMediaListener()) {
            releaseVideos();
        }
    }

    /**
     * 是否当前播放器在监听
     */
    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() != null
                && getGSYVideoManager().listener() == this;
    }

    /**
     * 获取当前播放状态
     */
    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * 获取当前播放进度
     */
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            position = getGSYVideoManager().getCurrentPosition();
        }
        if (position == 0 && mCurrentPosition > 0) {
            return mCurrentPosition;
        }
        return position;
    }

    /**
     * 获取当前总时长
     */
    public long getDuration() {
        return getGSYVideoManager().getDuration();
    }

    /**
     * 播放速度
     */
    public void setSpeed(float speed, boolean soundTouch) {
        this.mSpeed = speed;
        this.mSoundTouch = soundTouch;
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setSpeed(speed, soundTouch);
        }
    }

    /**
     * 播放中生效的播放速度
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        setSpeed(speed, soundTouch);
        getGSYVideoManager().setSpeedPlaying(speed, soundTouch);
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        this.mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    /**
     * 播放tag防止错误，因为普通的url也可能重复
     */
    public void setPlayTag(String playTag) {
        this.mPlayTag = playTag;
    }

    /**
     * 设置播放位置防止错位
     */
    public void setPlayPosition(int playPosition) {
        this.mPlayPosition = playPosition;
    }

    /**
     * 设置播放过程中的回调
     */
    public void setVideoAllCallBack(VideoAllCallBack mVideoAllCallBack) {
        this.mVideoAllCallBack = mVideoAllCallBack;
    }

    /**
     * 当前UI
     */
    public abstract int getLayoutId();

    /**
     * 开始播放
     */
    public abstract void startPlayLogic();

    /**
     * 获取管理器桥接的实现
     */
    public abstract GSYVideoViewBridge getGSYVideoManager();

    /**
     * 退出全屏
     */
    public abstract boolean backFromFull(Context context);

    /**
     * 释放播放器
     */
    protected abstract void releaseVideos();

    /**
     * 小窗口
     */
    public abstract int getSmallId();

    /**
     * 全屏
     */
    public abstract int getFullId();

    /**
     * 设置播放显示状态
     */
    protected abstract void setStateAndUi(int state);
}
