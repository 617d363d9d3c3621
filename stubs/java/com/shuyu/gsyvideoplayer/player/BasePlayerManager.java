/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.player.BasePlayerManager): no video can be
   decoded on a desktop JVM, so the kernel is a clock. It keeps the data source, play/pause state,
   position (advancing with time and speed while playing), volume and looping; the duration is read
   from local mp4 files (MediaMetadataRetriever, else the mp4 header) and is 0 (unknown) for remote
   urls. */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;

import java.io.File;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BasePlayerManager implements IPlayerManager {

    protected ClockMediaPlayer mediaPlayer;

    private float leftVolume = 1f;

    private float rightVolume = 1f;

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, GSYModel model, ICacheManager cacheManager) {
        mediaPlayer = new ClockMediaPlayer();
        if (model.isCache() && cacheManager != null) {
            cacheManager.doCacheLogic(context, mediaPlayer, model.getUrl(), model.getMapHeadData(), model.getCachePath());
        } else {
            mediaPlayer.setDataSource(model.getUrl());
        }
        mediaPlayer.setLooping(model.isLooping());
        if (model.getSpeed() > 0) {
            mediaPlayer.setSpeed(model.getSpeed());
        }
        mediaPlayer.duration = readDuration(context, model.getUrl());
        applyVolume();
    }

    @Override
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The soundTouch flag is ignored in this stub. The library's ijk kernel uses it to keep the
     * pitch when the speed changes.
     */
    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        if (mediaPlayer != null && speed > 0) {
            mediaPlayer.setSpeed(speed);
        }
    }

    @Override
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        setSpeed(speed, soundTouch);
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Duration in ms of a local video file (path, file:// or content:// url); 0 when unknown.
     */
    protected static long readDuration(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String path = null;
        if (scheme == null) {
            path = url;
        } else if ("file".equals(scheme)) {
            path = uri.getPath();
        } else if (!"content".equals(scheme)) {
            // Remote streams are not fetched: the duration stays unknown.
            return 0;
        }
        if (path != null && !new File(path).isFile()) {
            return 0;
        }
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path != null) {
                retriever.setDataSource(path);
            } else {
                retriever.setDataSource(context, uri);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                duration = Long.parseLong(value);
            }
        } catch (Throwable ignored) {
            duration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
        if (duration <= 0 && path != null) {
            IsoFile isoFile = null;
            try {
                isoFile = new IsoFile(path);
                MovieBox movieBox = isoFile.getMovieBox();
                MovieHeaderBox header = movieBox != null ? movieBox.getMovieHeaderBox() : null;
                if (header != null && header.getTimescale() > 0) {
                    duration = header.getDuration() * 1000 / header.getTimescale();
                }
            } catch (Throwable ignored) {
                duration = 0;
            } finally {
                if (isoFile != null) {
                    try {
                        isoFile.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return Math.max(0, duration);
    }

    /**
     * The stand-in kernel: a position that advances with the uptime clock while playing.
     */
    protected static class ClockMediaPlayer implements IMediaPlayer {

        private String dataSource;

        private boolean playing;

        private boolean looping;

        private long duration;

        private long position;

        private long startedAt;

        private float speed = 1f;

        private float leftVolume = 1f;

        private float rightVolume = 1f;

        @Override
        public void setDataSource(String path) {
            dataSource = path;
        }

        /**
         * Playback starts at once, with no prepare step and no prepared callback. A real media
         * player must be prepared before start and reports when it is ready.
         */
        @Override
        public void start() {
            if (!playing) {
                startedAt = SystemClock.uptimeMillis();
                playing = true;
            }
        }

        @Override
        public void pause() {
            if (playing) {
                position = getCurrentPosition();
                playing = false;
            }
        }

        @Override
        public void release() {
            playing = false;
            position = 0;
            dataSource = null;
        }

        /**
         * The seek takes effect at once and reports nothing. The ijk player seeks asynchronously
         * and signals when the seek is complete.
         */
        @Override
        public void seekTo(long msec) {
            position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
            startedAt = SystemClock.uptimeMillis();
        }

        @Override
        public long getCurrentPosition() {
            long current = position;
            if (playing) {
                current += (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
            }
            // At the end the position holds at the duration while isPlaying stays true. This
            // kernel never completes and ignores the looping flag, whereas a real player reports
            // completion or restarts when looping is set.
            if (duration > 0 && current > duration) {
                current = duration;
            }
            return Math.max(0, current);
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setLooping(boolean looping) {
            this.looping = looping;
        }

        @Override
        public boolean isLooping() {
            return looping;
        }

        /**
         * The volumes are only stored, because no sound is ever produced.
         */
        @Override
        public void setVolume(float leftVolume, float rightVolume) {
            this.leftVolume = leftVolume;
            this.rightVolume = rightVolume;
        }

        public void setSpeed(float speed) {
            position = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
            this.speed = speed;
        }
    }
}
