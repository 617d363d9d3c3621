/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): what a player view asks of its video
   manager (GSYVideoManager or an app subclass of GSYVideoBaseManager). */
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;
import java.util.Map;

public interface GSYVideoViewBridge {

    GSYMediaPlayerListener listener();

    GSYMediaPlayerListener lastListener();

    void setListener(GSYMediaPlayerListener listener);

    void setLastListener(GSYMediaPlayerListener lastListener);

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension);

    IPlayerManager getPlayer();

    void releaseMediaPlayer();

    int getLastState();

    void setLastState(int lastState);

    boolean isPlaying();

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    void setSpeed(float speed, boolean soundTouch);

    void setSpeedPlaying(float speed, boolean soundTouch);
}
