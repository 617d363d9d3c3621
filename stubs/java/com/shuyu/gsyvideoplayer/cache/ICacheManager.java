/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the play-while-caching hook of a player
   manager. */
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Only these two hooks exist here. The library's interface also has cache-clearing and cache-query
 * methods.
 */
public interface ICacheManager {

    /**
     * Gives the media player its data source, cached or not.
     */
    void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> header, File cachePath);

    void release();
}
