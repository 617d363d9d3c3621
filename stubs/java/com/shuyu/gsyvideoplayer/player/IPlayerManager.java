/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player kernel a video manager drives. */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * This stub declares only a subset of the library's interface, which also covers buffering
 * percentage, video size, surface display and mute.
 */
public interface IPlayerManager {

    IMediaPlayer getMediaPlayer();

    /**
     * Opens the model's url (through the cache manager when the model asks for caching).
     */
    void initVideoPlayer(Context context, GSYModel model, ICacheManager cacheManager);

    void setVolume(float left, float right);

    void release();

    void setSpeed(float speed, boolean soundTouch);

    void setSpeedPlaying(float speed, boolean soundTouch);

    void start();

    void pause();

    boolean isPlaying();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();
}
