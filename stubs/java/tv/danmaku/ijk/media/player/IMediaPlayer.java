/* Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player), the media player interface
   GSYVideoPlayer's managers hand out. The stand-in managers implement it with a clock instead of a
   decoder (see com.shuyu.gsyvideoplayer.player.BasePlayerManager). */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    /**
     * Declares no checked IOException, unlike ijkplayer's setDataSource, which does.
     */
    void setDataSource(String path);

    void start();

    void pause();

    void release();

    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void setLooping(boolean looping);

    boolean isLooping();

    void setVolume(float leftVolume, float rightVolume);
}
