/*
 * Turns AppBarLayout offset changes into three states and reports a state only when it differs
 * from the previous one, so subclasses implement onStateChanged instead of handling raw offsets.
 */
package app.video.list;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 滑动状态监听
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first intermediate offset reports nothing.
     */
    private AppBarState state = AppBarState.IDLE;

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }


    // AppBarLayout 偏移量变化时回调
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState newState;

        if (verticalOffset == 0) {
            newState = AppBarState.EXPANDED;
            if (state != newState) {
                onStateChanged(appBarLayout, newState);
            }
        }
        else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = AppBarState.COLLAPSED;
            if (state != newState) {
                onStateChanged(appBarLayout, newState);
            }

        } else {
            newState = AppBarState.IDLE;
            if (state != newState) {
                onStateChanged(appBarLayout, newState);
            }
        }
        state = newState;
    }

    /**
     * 状态改变
     * @param appBarLayout AppBarLayout对象
     * @param state         当前状态（EXPANDED，展开状态；COLLAPSED，折叠状态；IDLE，中间状态）
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
}
