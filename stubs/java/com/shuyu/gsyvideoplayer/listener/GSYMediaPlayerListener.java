/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): what a video manager tells the player view
   that currently owns it (prepared, completed, paused, resumed, back from full screen ...). */
package com.shuyu.gsyvideoplayer.listener;

/**
 * This stub has no buffering, seek-complete, info or video-size callbacks, unlike the library's
 * listener.
 */
public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onError(int what, int extra);

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);
}
