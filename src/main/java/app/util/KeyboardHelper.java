/*
 * Detects the soft keyboard opening and closing by comparing the window's visible frame with the
 * root view's height on every global layout pass. attach registers the helper as a layout listener
 * at once, listeners are added afterwards, and they are notified only when the shown or hidden
 * state flips.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 软键盘弹出 / 收起监听
 */
public final class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /** 界面根布局 */
    private final View mContentView;
    /** 监听器 */
    private final List<KeyboardListener> mListeners = new ArrayList<>();
    /** 软键盘是否弹出 */
    private boolean mKeyboardShown;

    private KeyboardHelper(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardHelper attach(Activity activity) {
        return new KeyboardHelper(activity);
    }

    public KeyboardHelper addListener(KeyboardListener listener) {
        mListeners.add(listener);
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = mContentView.getRootView().getHeight();
        // 可见区域比窗口少了三分之一以上，视为软键盘弹出
        int keyboardHeight = rootHeight - visibleFrame.bottom;
        // Example: a 2000 px root with the visible frame ending at 1200 gives 800, which is above
        // 666, so the keyboard counts as shown. A rootHeight of 0 before the first layout never
        // counts as shown.
        boolean shown = rootHeight > 0 && keyboardHeight > rootHeight / 3;
        // mKeyboardShown starts false, so a first layout without a keyboard notifies no one, and
        // repeated passes in the same state are ignored.
        if (shown == mKeyboardShown) {
            return;
        }
        mKeyboardShown = shown;
        for (KeyboardListener listener : mListeners) {
            if (shown) {
                listener.onKeyboardShown(keyboardHeight);
            } else {
                listener.onKeyboardHidden();
            }
        }
    }

    /**
     * 软键盘状态监听器
     */
    public interface KeyboardListener {

        /**
         * 软键盘弹出
         *
         * @param height        软键盘高度
         */
        void onKeyboardShown(int height);

        /**
         * 软键盘收起
         */
        void onKeyboardHidden();
    }
}
