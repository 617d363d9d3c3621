/* Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager): the
   ExoPlayer download cache is not available, so the url is handed to the player as it is and
   nothing is kept. */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ExoPlayerCacheManager implements ICacheManager {

    @Override
    public void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> header, File cachePath) {
        // Context, header and cachePath go unused here, unlike the library, which passes the
        // headers and cache directory on to its ExoPlayer source.
        mediaPlayer.setDataSource(url);
    }

    @Override
    public void release() {
    }
}
