/*
 * Wraps a VideoView with a title, a back button, a play/pause button, a seek bar and time texts
 * inflated from a binding, and is itself the listener for all of them. start and pause drive the
 * VideoView and the playing flag. That flag also decides whether run, the progress refresher
 * posted on this view's message queue, reposts itself every second. Preparation sets the seek bar
 * range to the duration, and both completion and errors reset the view to the play icon. An
 * attached lifecycle owner pauses the video on ON_PAUSE and stops playback on ON_DESTROY.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Locale;

import app.ui.binding.PlayerViewBinding;

/**
 *    desc   : 视频播放控件：标题、返回、播放 / 暂停、进度条和时间，跟随生命周期暂停和释放
 */
public class PlayerView extends FrameLayout implements LifecycleEventObserver,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener, Runnable {

    /** 进度刷新间隔（毫秒） */
    private static final int REFRESH_TIME = 1000;

    private final PlayerViewBinding binding;

    @Nullable
    private PlayerEventListener listener;
    /** 视频总时长（毫秒） */
    private int videoDuration;
    /** 是否在播放（含还在准备、已请求开始的状态） */
    private boolean playing;

    public PlayerView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as parent and attached, so its views become
        // children of this FrameLayout.
        binding = PlayerViewBinding.inflate(LayoutInflater.from(context), this, true);

        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);
        binding.videoView.setOnErrorListener(this);
        binding.progressBar.setOnSeekBarChangeListener(this);
        binding.leftImage.setOnClickListener(this);
        binding.controlImage.setOnClickListener(this);
        // The whole view is clickable as well; onClick tells the three click sources apart by
        // identity.
        setOnClickListener(this);

        binding.controlImage.setImageResource(android.R.drawable.ic_media_play);
        binding.playTimeText.setText(formatTime(0));
        binding.totalTimeText.setText(formatTime(0));
        binding.messageText.setText(null);
        // The lock and the loading animation are not used by this player.
        binding.lockImage.setVisibility(GONE);
        binding.lottieView.setVisibility(GONE);
        binding.messageCard.setVisibility(GONE);
    }

    /**
     * 设置视频标题
     */
    public void setVideoTitle(CharSequence title) {
        binding.titleText.setText(title);
    }

    /**
     * 设置视频源（本地文件路径或网络地址）
     */
    public void setVideoSource(String source) {
        binding.messageCard.setVisibility(GONE);
        // Hiding the message card clears an error shown for an earlier source; playback waits for
        // start.
        binding.videoView.setVideoPath(source);
    }

    /**
     * 开始播放
     */
    public void start() {
        binding.videoView.start();
        // The flag is set as soon as start is requested, even before the video is prepared, so the
        // refresher keeps polling through preparation.
        playing = true;
        binding.controlImage.setImageResource(android.R.drawable.ic_media_pause);
        // Removing first keeps only one refresh chain pending, so repeated start calls do not
        // speed up the updates.
        removeCallbacks(this);
        post(this);
        if (listener != null) {
            listener.onPlayStart(this);
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        binding.videoView.pause();
        playing = false;
        binding.controlImage.setImageResource(android.R.drawable.ic_media_play);
        // This stops the refresh chain; the last shown position stays on screen.
        removeCallbacks(this);
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * 跟随页面的生命周期：暂停时暂停播放，销毁时释放
     */
    public void setLifecycleOwner(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    /**
     * 设置播放事件监听
     */
    public void setPlayerEventListener(@Nullable PlayerEventListener listener) {
        this.listener = listener;
    }

    /**
     * {@link LifecycleEventObserver}
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_PAUSE:
                pause();
                break;
            case ON_DESTROY:
                // The observer removes itself because the owner is finished. The refresh chain is
                // cut and playing is cleared, so run cannot repost afterwards.
                source.getLifecycle().removeObserver(this);
                removeCallbacks(this);
                playing = false;
                binding.videoView.stopPlayback();
                break;
            default:
                break;
        }
    }

    /**
     * {@link MediaPlayer.OnPreparedListener}
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        videoDuration = player.getDuration();
        // A negative duration is clamped to 0 for the seek bar maximum; formatTime clamps it the
        // same way for the text.
        binding.progressBar.setMax(Math.max(videoDuration, 0));
        binding.totalTimeText.setText(formatTime(videoDuration));
    }

    /**
     * {@link MediaPlayer.OnCompletionListener}
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        playing = false;
        removeCallbacks(this);
        binding.controlImage.setImageResource(android.R.drawable.ic_media_play);
        // Bar and text are forced to the full duration, because the last refresh may have stopped
        // up to a second before the end.
        binding.progressBar.setProgress(videoDuration);
        binding.playTimeText.setText(formatTime(videoDuration));
        if (listener != null) {
            listener.onPlayEnd(this);
        }
    }

    /**
     * {@link MediaPlayer.OnErrorListener}
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        binding.messageCard.setVisibility(VISIBLE);
        binding.messageText.setText("视频播放异常（" + what + "，" + extra + "）");
        // The failed video counts as ended.
        onCompletion(player);
        // Returning true reports the error to the VideoView as handled.
        return true;
    }

    /**
     * {@link SeekBar.OnSeekBarChangeListener}
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only drags update the time text here, because run sets the text itself when it sets
            // the progress.
            binding.playTimeText.setText(formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Refreshes stop while the thumb is being dragged; otherwise run would move the bar away
        // from under the user's finger.
        removeCallbacks(this);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The video seeks once, on release, rather than at every drag step. Refreshing restarts
        // only while playing.
        binding.videoView.seekTo(seekBar.getProgress());
        if (isPlaying()) {
            post(this);
        }
    }

    /**
     * {@link View.OnClickListener}
     */
    @Override
    public void onClick(View view) {
        if (view == binding.leftImage) {
            if (listener != null) {
                listener.onClickBack(this);
            }
        } else if (view == binding.controlImage) {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        } else if (view == this) {
            // 点击空白处显示或隐藏控制栏
            int visibility = binding.bottomLayout.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
            // Visibility toggles between VISIBLE and INVISIBLE, keyed off the bottom bar, so the
            // bars keep their space and the layout does not shift.
            binding.topLayout.setVisibility(visibility);
            binding.bottomLayout.setVisibility(visibility);
            binding.controlImage.setVisibility(visibility);
        }
    }

    /**
     * 刷新播放进度
     */
    @Override
    public void run() {
        // This runs on the UI thread through post. Each run schedules the next one a second later
        // only while playing, so pause, completion or destroy end the chain.
        int position = binding.videoView.getCurrentPosition();
        binding.progressBar.setProgress(position);
        binding.playTimeText.setText(formatTime(position));
        if (isPlaying()) {
            postDelayed(this, REFRESH_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending refreshes are dropped when the view leaves the window; nothing restarts them
        // until start, or a seek while playing, posts again.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /**
     * 时间转换成 “分:秒” 或 “时:分:秒”
     *
     * @param time          时长（毫秒）
     */
    public static String formatTime(int time) {
        // Example: 3,725,400 ms becomes 3725 s, which is hour 1, minute 2, second 5, giving
        // 01:02:05; 65,000 ms gives 01:05. Negative input shows 00:00, and partial seconds are
        // truncated.
        time = Math.max(time, 0) / 1000;
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    /**
     * 播放事件监听
     */
    public interface PlayerEventListener {

        /**
         * 点击了返回按钮
         */
        default void onClickBack(PlayerView view) {}

        /**
         * 开始播放
         */
        default void onPlayStart(PlayerView view) {}

        /**
         * 播放结束（包括播放出错）
         */
        default void onPlayEnd(PlayerView view) {}
    }
}
