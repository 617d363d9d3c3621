/* Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2.Exo2PlayerManager): ExoPlayer
   cannot decode on a desktop JVM, so this is the clock-driven BasePlayerManager. */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

/**
 * Adds nothing to BasePlayerManager, whereas the library's Exo2PlayerManager builds its own
 * ExoPlayer-backed player.
 */
public class Exo2PlayerManager extends BasePlayerManager {
}
