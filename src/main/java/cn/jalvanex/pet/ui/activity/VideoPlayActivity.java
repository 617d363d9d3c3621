/*
 * Plays one video from a URL or a file path handed over through the Builder. The Builder writes
 * the source and the play mode into intent extras under the two key constants, and initData reads
 * the source back. The PlayerView reports back taps and playback end through PlayerEventListener,
 * which this activity implements.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.VideoPlayActivityBinding;

import cn.jalvanex.pet.widget.PlayerView;

import java.io.File;

/**
 *    desc   : 视频播放（评论里的视频，网络地址或本地文件）
 */
public final class VideoPlayActivity extends BaseActivity implements PlayerView.PlayerEventListener {

    private static final String INTENT_KEY_VIDEO_SOURCE = "video_source";
    private static final String INTENT_KEY_PLAY_MODE = "play_mode";

    private VideoPlayActivityBinding binding;

    @Override
    public View createContentView() {
        binding = VideoPlayActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.playerView.setLifecycleOwner(this);
        binding.playerView.setPlayerEventListener(this);
    }

    @Override
    public void initData() {
        // Reads the source under the same key the Builder writes.
        binding.playerView.setVideoSource(getString(INTENT_KEY_VIDEO_SOURCE));
        binding.playerView.start();
    }

    @Override
    public void onClickBack(PlayerView view) {
        onBackPressed();
    }

    @Override
    public void onPlayEnd(PlayerView view) {
        // 播放模式 1：播放完即关闭页面
        if (getInt(INTENT_KEY_PLAY_MODE) == 1) {
            // Any other mode, including the Builder's default of 0, leaves the page open at the
            // end.
            finish();
        }
    }

    /**
     * 播放参数构建
     */
    public static final class Builder {

        /** 视频源（网络地址或本地文件路径） */
        private String videoSource;
        /** 播放模式 */
        private int playMode;

        public Builder setVideoUrl(String url) {
            this.videoSource = url;
            return this;
        }

        public Builder setVideoFile(File file) {
            // Stores only the path. Both setters share videoSource, so the later call wins.
            this.videoSource = file.getPath();
            return this;
        }

        public Builder setPlayMode(int mode) {
            this.playMode = mode;
            return this;
        }

        public void start(Context context) {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra(INTENT_KEY_VIDEO_SOURCE, videoSource);
            intent.putExtra(INTENT_KEY_PLAY_MODE, playMode);
            // Starting an activity from a non-Activity context, such as the application context,
            // requires a new task.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
