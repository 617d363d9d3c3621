/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): rotates the activity for full-screen play.
   There is no orientation sensor to follow here, so the switch happens on click only (setEnable just
   records the flag); resolveByClick / backToProtVideo set the activity's requested orientation. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private static final int LAND_TYPE_NULL = 0;
    private static final int LAND_TYPE_NORMAL = 1;

    private final Activity mActivity;

    private final GSYBaseVideoPlayer mVideoPlayer;

    private int mIsLand = LAND_TYPE_NULL;

    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        this.mActivity = activity;
        this.mVideoPlayer = gsyVideoPlayer;
    }

    /**
     * 点击切换的逻辑，比如竖屏的时候点击了就是切换到横屏不会受屏幕的影响
     */
    public void resolveByClick() {
        if (mActivity == null) {
            return;
        }
        if (mIsLand == LAND_TYPE_NULL) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullscreenButtonImage(true);
            mIsLand = LAND_TYPE_NORMAL;
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullscreenButtonImage(false);
            mIsLand = LAND_TYPE_NULL;
        }
    }

    /**
     * 列表返回的样式判断。因为立即旋转会导致界面跳动的问题
     *
     * @return the delay (ms) a caller should wait for the rotation, 0 when already portrait
     */
    public int backToProtVideo() {
        if (mIsLand > LAND_TYPE_NULL) {
            if (mActivity != null) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            setFullscreenButtonImage(false);
            mIsLand = LAND_TYPE_NULL;
            return 500;
        }
        return 0;
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
    }

    private void setFullscreenButtonImage(boolean land) {
        if (mVideoPlayer == null || mVideoPlayer.getFullscreenButton() == null) {
            return;
        }
        int res = land ? mVideoPlayer.getShrinkImageRes() : mVideoPlayer.getEnlargeImageRes();
        if (res != 0) {
            mVideoPlayer.getFullscreenButton().setImageResource(res);
        }
    }
}
