/*
 * Plays the video at the url extra in a GSY player. The fullscreen button is hidden, the player's
 * back button acts like system back, and playback pauses and resumes with the activity.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.VideoPreviewActivityBinding;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 *    desc   : 视频预览（传入 "url"）
 */
public class VideoPreviewActivity extends BaseActivity {

    private VideoPreviewActivityBinding binding;

    @Override
    public View createContentView() {
        binding = VideoPreviewActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.videoPlayer.hideFullscreenButton();
        binding.videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        String url = getString("url");
        // The url is read from the launch extras and played with an empty title.
        binding.videoPlayer.setUp(url, true, null, "");
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY video through the global manager, not only this page's player.
        GSYVideoManager.releaseAllVideos();
    }
}
