/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): playback progress listener, called by the
   stand-in players' progress timer while a video with a known duration plays. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
