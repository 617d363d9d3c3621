/*
 * Tracks which list rows are visible on each scroll and passes the range, along with scroll state
 * changes, to VideoScrollHelper. Scroll direction is stored as a pending flag on the activity.
 * When a video is playing, that flag decides whether the playing item is paused or resumed, as
 * long as it is in view.
 */
package cn.jalvanex.pet.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.list.VideoScrollHelper;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class ScrollTrackingListener extends RecyclerView.OnScrollListener {
    public int firstVisible;
    public int lastVisible;
    public final PersonalMediaCallback callback;
    public final VideoScrollHelper helper;
    public final LinearLayoutManager manager;

    public ScrollTrackingListener(PersonalMediaCallback callback, VideoScrollHelper helper, LinearLayoutManager manager) {
        this.callback = callback;
        this.helper = helper;
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        helper.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        firstVisible = manager.findFirstVisibleItemPosition();
        lastVisible = manager.findLastVisibleItemPosition();
        // A positive dy sets the flag, a negative dy clears it, and dy of 0 leaves it unchanged.
        if (dy > 0) {
            PetPageActivity.setPendingFlag(callback.activity, true);
        } else if (dy < 0) {
            PetPageActivity.setPendingFlag(callback.activity, false);
        }

        // The count passed is last minus first, so visible rows 3 to 6 give 3.
        helper.updateVisibleRange(recyclerView, firstVisible, lastVisible, lastVisible - firstVisible);
        // 自动播放
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            // 当前播放的位置
            int mPlayPosition = GSYVideoManager.instance().getPlayPosition();
            // 根据滑动方向处理
            if (PetPageActivity.isPendingFlag(callback.activity)) {
                // If item 4 is playing and rows 3 to 6 are visible, scrolling with dy greater than
                // 0 pauses it and dy less than 0 resumes it.
                if (mPlayPosition >= firstVisible && mPlayPosition <= lastVisible || mPlayPosition < 0) {
                    GSYVideoManager.onPause();
                }
            } else {
                if (mPlayPosition >= firstVisible && mPlayPosition <= lastVisible) {
                    GSYVideoManager.onResume();
                }
            }
        }
    }
}
