/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder): collects the
   player options and applies them to a player in build(), ending with setUp(url, ...). */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Map;

public class GSYVideoOptionBuilder {

    //播放位置
    protected int mPlayPosition = -22;

    //进度条弹出的颜色
    protected int mDialogProgressHighLightColor = -11;

    protected int mDialogProgressNormalColor = -11;

    //是否自动旋转
    protected boolean mRotateViewAuto = true;

    //一全屏就锁屏横屏，默认false竖屏，可配合setRotateViewAuto使用
    protected boolean mLockLand = false;

    //是否使用全屏动画效果
    protected boolean mShowFullAnimation = true;

    //是否需要锁定屏幕
    protected boolean mNeedLockFull;

    //是否边缓存
    protected boolean mCacheWithPlay;

    //是否点击封面播放
    protected boolean mThumbPlay;

    //是否支持非全屏滑动触摸有效
    protected boolean mIsTouchWiget = true;

    //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
    protected boolean mAutoFullWithSize = false;

    //拖动进度条时，是否在 seekbar 开始部位显示拖动进度
    protected boolean mShowDragProgressTextOnSeekBar = false;

    //播放的tag
    protected String mPlayTag = "";

    //播放的url
    protected String mUrl;

    //视频title
    protected String mVideoTitle = null;

    //视频状态回调
    protected VideoAllCallBack mVideoAllCallBack;

    //封面
    protected View mThumbImageView;

    //进度回调
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    /**
     * 是否可以滑动界面改变进度，声音等
     * 默认true
     */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.mIsTouchWiget = isTouchWiget;
        return this;
    }

    /**
     * 是否开启自动旋转
     */
    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.mRotateViewAuto = rotateViewAuto;
        return this;
    }

    /**
     * 一全屏就锁屏横屏，默认false竖屏，可配合setRotateViewAuto使用
     */
    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        this.mLockLand = lockLand;
        return this;
    }

    /**
     * 全屏动画
     */
    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.mShowFullAnimation = showFullAnimation;
        return this;
    }

    /**
     * 是否需要全屏锁定屏幕功能
     */
    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.mNeedLockFull = needLockFull;
        return this;
    }

    /**
     * 播放url
     */
    public GSYVideoOptionBuilder setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * 是否边缓存
     */
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.mCacheWithPlay = cacheWithPlay;
        return this;
    }

    /**
     * 视频title
     */
    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.mVideoTitle = videoTitle;
        return this;
    }

    /**
     * 播放的tag，防止错误，因为普通的url也可能重复
     */
    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.mPlayTag = playTag;
        return this;
    }

    /**
     * 设置播放位置防止错位
     */
    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.mPlayPosition = playPosition;
        return this;
    }

    /**
     * 是否点击封面可以播放
     */
    public GSYVideoOptionBuilder setThumbPlay(boolean thumbPlay) {
        this.mThumbPlay = thumbPlay;
        return this;
    }

    /***
     * 设置封面
     */
    public GSYVideoOptionBuilder setThumbImageView(View view) {
        mThumbImageView = view;
        return this;
    }

    /**
     * 设置播放过程中的回调
     */
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.mVideoAllCallBack = videoAllCallBack;
        return this;
    }

    /**
     * 进度回调
     */
    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener videoProgressListener) {
        this.mGSYVideoProgressListener = videoProgressListener;
        return this;
    }

    /**
     * 是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
     */
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        this.mAutoFullWithSize = autoFullWithSize;
        return this;
    }

    /**
     * 拖动进度条时，是否在 seekbar 开始部位显示拖动进度
     */
    public GSYVideoOptionBuilder setShowDragProgressTextOnSeekBar(boolean showDragProgressTextOnSeekBar) {
        this.mShowDragProgressTextOnSeekBar = showDragProgressTextOnSeekBar;
        return this;
    }

    /**
     * 触摸进度dialog的进度条颜色（高亮 / 默认）
     */
    public GSYVideoOptionBuilder setDialogProgressColor(int highLightColor, int normalColor) {
        this.mDialogProgressHighLightColor = highLightColor;
        this.mDialogProgressNormalColor = normalColor;
        return this;
    }

    public void build(StandardGSYVideoPlayer gsyVideoPlayer) {
        if (mDialogProgressHighLightColor != -11 || mDialogProgressNormalColor != -11) {
            gsyVideoPlayer.setDialogProgressColor(mDialogProgressHighLightColor, mDialogProgressNormalColor);
        }
        build((GSYBaseVideoPlayer) gsyVideoPlayer);
    }

    public void build(GSYBaseVideoPlayer gsyVideoPlayer) {
        gsyVideoPlayer.setPlayTag(mPlayTag);
        gsyVideoPlayer.setPlayPosition(mPlayPosition);
        gsyVideoPlayer.setThumbPlay(mThumbPlay);
        if (mThumbImageView != null) {
            gsyVideoPlayer.setThumbImageView(mThumbImageView);
        }
        gsyVideoPlayer.setNeedLockFull(mNeedLockFull);
        gsyVideoPlayer.setShowFullAnimation(mShowFullAnimation);
        gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);
        if (mGSYVideoProgressListener != null) {
            gsyVideoPlayer.setGSYVideoProgressListener(mGSYVideoProgressListener);
        }
        gsyVideoPlayer.setAutoFullWithSize(mAutoFullWithSize);
        gsyVideoPlayer.setRotateViewAuto(mRotateViewAuto);
        gsyVideoPlayer.setLockLand(mLockLand);
        gsyVideoPlayer.setIsTouchWiget(mIsTouchWiget);
        gsyVideoPlayer.setShowDragProgressTextOnSeekBar(mShowDragProgressTextOnSeekBar);
        // The cache path and header map are always passed as null here. The library's builder
        // passes the cache path and request headers that were set on it, and it also applies
        // looping, speed and other options that this stub does not hold.
        gsyVideoPlayer.setUp(mUrl, mCacheWithPlay, (File) null, (Map<String, String>) null, mVideoTitle);
    }
}
