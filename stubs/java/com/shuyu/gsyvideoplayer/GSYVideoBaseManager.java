/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoBaseManager): the video manager a
   player view plays through. It keeps the listening view (and the one left behind by full screen),
   the play tag/position and the player kernel from PlayerFactory; since nothing is decoded, prepare
   answers onPrepared on the main thread (onError for a missing local file), and when the kernel
   knows the duration, onAutoCompletion is sent when the clock reaches it. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {

    /** ijk's MEDIA_ERROR_UNKNOWN / MEDIA_ERROR_IO, reported for a local file that does not exist */
    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_IO = -1004;

    protected Context context;

    protected Handler mainThreadHandler;

    protected WeakReference<GSYMediaPlayerListener> listener;

    protected WeakReference<GSYMediaPlayerListener> lastListener;

    protected IPlayerManager playerManager;

    protected ICacheManager cacheManager;

    protected String playTag = "";

    protected int playPosition = -22;

    protected int lastState;

    private float speed = 1f;

    /** Raised on every prepare and release, so a pending post of an older player does nothing. */
    private int playGeneration;

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            checkCompletion();
        }
    };

    protected void init() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    protected IPlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    protected ICacheManager getCacheManager() {
        return CacheFactory.getCacheManager();
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    private Handler handler() {
        if (mainThreadHandler == null) {
            init();
        }
        return mainThreadHandler;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        if (listener == null) {
            return null;
        }
        return listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        if (lastListener == null) {
            return null;
        }
        return lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        if (listener == null) {
            this.listener = null;
        } else {
            this.listener = new WeakReference<>(listener);
        }
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        if (lastListener == null) {
            this.lastListener = null;
        } else {
            this.lastListener = new WeakReference<>(lastListener);
        }
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        releaseMediaPlayer();
        final int generation = playGeneration;
        IPlayerManager manager = getPlayManager();
        cacheManager = cache ? getCacheManager() : null;
        manager.initVideoPlayer(context, new GSYModel(url, mapHeadData, loop, speed, cache, cachePath, overrideExtension), cacheManager);
        playerManager = manager;
        this.speed = speed > 0 ? speed : 1f;
        final boolean missingFile = isMissingLocalFile(url);
        // In the library, onPrepared comes from the kernel's own prepared callback. Here it is
        // posted without asking the kernel. The generation captured after releaseMediaPlayer
        // raised playGeneration makes this post do nothing if a later prepare or release happens
        // before it runs.
        handler().post(new Runnable() {
            @Override
            public void run() {
                if (generation != playGeneration || playerManager == null) {
                    return;
                }
                GSYMediaPlayerListener current = listener();
                if (current == null) {
                    return;
                }
                if (missingFile) {
                    current.onError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                } else {
                    current.onPrepared();
                }
            }
        });
    }

    private static boolean isMissingLocalFile(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return !new File(url).exists();
        }
        if ("file".equals(scheme)) {
            return uri.getPath() == null || !new File(uri.getPath()).exists();
        }
        return false;
    }

    @Override
    public IPlayerManager getPlayer() {
        return playerManager;
    }

    @Override
    public void releaseMediaPlayer() {
        playGeneration++;
        handler().removeCallbacks(completionTask);
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        if (cacheManager != null) {
            cacheManager.release();
            cacheManager = null;
        }
    }

    @Override
    public int getLastState() {
        return lastState;
    }

    @Override
    public void setLastState(int lastState) {
        this.lastState = lastState;
    }

    @Override
    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    @Override
    public void start() {
        if (playerManager != null) {
            playerManager.start();
            scheduleCompletion();
        }
    }

    @Override
    public void pause() {
        handler().removeCallbacks(completionTask);
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (playerManager != null) {
            playerManager.seekTo(time);
            scheduleCompletion();
        }
    }

    @Override
    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        if (speed > 0) {
            this.speed = speed;
        }
        if (playerManager != null) {
            playerManager.setSpeed(speed, soundTouch);
            scheduleCompletion();
        }
    }

    @Override
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        if (speed > 0) {
            this.speed = speed;
        }
        if (playerManager != null) {
            playerManager.setSpeedPlaying(speed, soundTouch);
            scheduleCompletion();
        }
    }

    /**
     * Posts the end-of-video check for when the clock reaches the duration (only for a known
     * duration, so an unknown one never leaves a task pending).
     */
    private void scheduleCompletion() {
        handler().removeCallbacks(completionTask);
        if (playerManager == null || !playerManager.isPlaying()) {
            return;
        }
        long duration = playerManager.getDuration();
        if (duration <= 0) {
            return;
        }
        long remaining = duration - playerManager.getCurrentPosition();
        // In the library, the kernel's completion callback ends playback. Here the delay is the
        // wall time left at the current speed, never less than 10 ms. For example, with a duration
        // of 60000 ms, a position of 15000 and a speed of 1.5, the delay is (60000 − 15000) / 1.5
        // = 30000 ms. If the position is still short of the duration when the task runs,
        // checkCompletion schedules it again.
        handler().postDelayed(completionTask, Math.max(10, (long) (remaining / speed)));
    }

    private void checkCompletion() {
        if (playerManager == null || !playerManager.isPlaying()) {
            return;
        }
        long duration = playerManager.getDuration();
        if (duration <= 0) {
            return;
        }
        if (playerManager.getCurrentPosition() < duration) {
            scheduleCompletion();
            return;
        }
        IMediaPlayer mediaPlayer = playerManager.getMediaPlayer();
        if (mediaPlayer != null && mediaPlayer.isLooping()) {
            playerManager.seekTo(0);
            scheduleCompletion();
            return;
        }
        playerManager.pause();
        GSYMediaPlayerListener current = listener();
        if (current != null) {
            current.onAutoCompletion();
        }
    }
}
