/*
 * Wraps a platform PopupWindow so that each real show and each dismissal is announced to listener
 * lists, and pairs it with a fluent Builder that collects the content view, size, gravity and
 * animation before building the window. The Builder creates the window lazily on the first show
 * call, or explicitly through create, which can be called again to replace the window. The generic
 * parameter B lets subclass builders chain calls while still returning their own type. The window
 * registers itself as its own dismiss listener, which is how destroy listeners are reached.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.AnimAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.KeyboardAction;
import com.hjq.base.action.ResourcesAction;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : PopupWindow 技术基类
 */
public class BasePopupWindow extends PopupWindow implements ActivityAction, PopupWindow.OnDismissListener {

    /**
     * Kept so that getContext returns the same context the window was built with.
     */
    private final Context mContext;

    /**
     * Each list is copied before dispatch, so a listener may add or remove listeners while it is
     * being called.
     */
    private final List<OnPopupShowListener> mShowListeners = new ArrayList<>();
    private final List<OnPopupDestroyListener> mDestroyListeners = new ArrayList<>();

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        // Calling super here routes every dismissal into onDismiss and so to the destroy
        // listeners.
        super.setOnDismissListener(this);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * 添加一个显示监听器
     */
    public void addOnShowListener(@Nullable OnPopupShowListener listener) {
        // Null listeners are ignored. Adding the same listener twice keeps both entries, so it is
        // called twice.
        if (listener != null) {
            mShowListeners.add(listener);
        }
    }

    /**
     * 添加一个销毁监听器
     */
    public void addOnDestroyListener(@Nullable OnPopupDestroyListener listener) {
        if (listener != null) {
            mDestroyListeners.add(listener);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        // Without a content view, or while already visible, the call does nothing and show
        // listeners are not fired, so listeners run once per real show.
        if (isShowing() || getContentView() == null) {
            return;
        }
        super.showAsDropDown(anchor, xOff, yOff, gravity);
        // Listeners run only after the platform call has returned, so the window is already
        // attached when onShow sees it.
        dispatchShow();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (isShowing() || getContentView() == null) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
        dispatchShow();
    }

    private void dispatchShow() {
        for (OnPopupShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    /**
     * {@link PopupWindow.OnDismissListener}
     */
    @Override
    public void onDismiss() {
        // Runs on every dismissal. A window that is shown and dismissed twice notifies its destroy
        // listeners twice.
        for (OnPopupDestroyListener listener : new ArrayList<>(mDestroyListeners)) {
            listener.onDestroy(this);
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements
            ActivityAction, ResourcesAction, ClickAction, KeyboardAction {

        /**
         * Anchors the popup to the top-start of its anchor or parent until setGravity is called.
         */
        private static final int DEFAULT_ANCHORED_GRAVITY = Gravity.TOP | Gravity.START;

        /** Context 对象 */
        private final Context mContext;
        /** PopupWindow 布局 */
        private View mContentView;
        /** PopupWindow 对象 */
        private BasePopupWindow mPopupWindow;

        /** 动画样式 */
        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        /** 位置 */
        private int mGravity = DEFAULT_ANCHORED_GRAVITY;

        /** 宽度和高度 */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * WRAP_CONTENT in both fields means no size has been chosen yet. setContentView checks for
         * this before it adopts the layout's own size.
         */
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        /** 是否可触摸 */
        private final boolean mTouchable = true;
        /** 是否有焦点 */
        private final boolean mFocusable = true;
        /** 是否外层可触摸 */
        private final boolean mOutsideTouchable = false;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置布局
         */
        public B setContentView(@LayoutRes int id) {
            // 这里解释一下，为什么要传 new FrameLayout，因为如果不传的话，XML 的根布局获取到的 LayoutParams 对象会为空，也就会导致宽高解析不出来
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            // 请不要传入空的布局
            if (view == null) {
                // A null view fails at once instead of in create or show.
                throw new IllegalArgumentException("are you ok?");
            }

            mContentView = view;

            // Once the window exists, only the content is swapped. The size already applied to the
            // window is not read again from the new view.
            if (isCreated()) {
                mPopupWindow.setContentView(view);
                return (B) this;
            }

            ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
            // For example, a root declared with width match_parent and height 200px gives mWidth =
            // -1 and mHeight = 200. If the root has no LayoutParams, the size stays WRAP_CONTENT.
            if (layoutParams != null && mWidth == ViewGroup.LayoutParams.WRAP_CONTENT && mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // 如果当前 PopupWindow 的宽高设置了自适应，就以布局中设置的宽高为主
                mWidth = layoutParams.width;
                mHeight = layoutParams.height;
            }
            return (B) this;
        }

        /**
         * 设置重心位置
         */
        public B setGravity(int gravity) {
            // 适配布局反方向
            mGravity = Gravity.getAbsoluteGravity(gravity, getResources().getConfiguration().getLayoutDirection());
            // START and END have already been turned into LEFT or RIGHT for the current layout
            // direction. The value is used at the next show and does not move a window that is
            // already visible.
            return (B) this;
        }

        /**
         * 设置动画，已经封装好几种样式，具体可见{@link AnimAction}类
         */
        public B setAnimStyle(@StyleRes int id) {
            // Before create, the style is only stored; create applies it later.
            mAnimStyle = id;
            if (isCreated()) {
                mPopupWindow.setAnimationStyle(id);
            }
            return (B) this;
        }

        /**
         * 创建
         */
        public BasePopupWindow create() {
            // 判断布局是否为空
            if (mContentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }

            // 如果当前正在显示
            if (isShowing()) {
                // The visible window is dismissed first, because the field is about to point to a
                // new window and the old one could no longer be closed through this Builder.
                dismiss();
            }

            // Each call builds a fresh window with empty listener lists. Listeners added to an
            // earlier window are not copied over.
            mPopupWindow = new BasePopupWindow(mContext);
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setWidth(mWidth);
            mPopupWindow.setHeight(mHeight);
            // ANIM_DEFAULT leaves the platform's own animation untouched.
            if (mAnimStyle != AnimAction.ANIM_DEFAULT) {
                mPopupWindow.setAnimationStyle(mAnimStyle);
            }
            mPopupWindow.setFocusable(mFocusable);
            mPopupWindow.setTouchable(mTouchable);
            mPopupWindow.setOutsideTouchable(mOutsideTouchable);
            // A fully transparent background, so only the content view's own drawing is visible.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            return mPopupWindow;
        }

        /**
         * 显示为下拉
         */
        public void showAsDropDown(View anchor) {
            // Showing while the activity is finishing or destroyed is skipped.
            if (isActivityFinishing()) {
                return;
            }
            if (!isCreated()) {
                create();
            }
            // The x and y offsets are always zero; placement comes only from mGravity.
            mPopupWindow.showAsDropDown(anchor, 0, 0, mGravity);
        }

        /**
         * 显示在指定位置
         */
        public void showAtLocation(View parent) {
            if (isActivityFinishing()) {
                return;
            }
            if (!isCreated()) {
                create();
            }
            mPopupWindow.showAtLocation(parent, mGravity, 0, 0);
        }

        /**
         * 销毁当前 PopupWindow
         */
        public void dismiss() {
            // This does nothing if the window was never created or the activity is going away.
            if (isActivityFinishing() || mPopupWindow == null) {
                return;
            }
            mPopupWindow.dismiss();
        }

        private boolean isActivityFinishing() {
            Activity activity = getActivity();
            // If getActivity returns null, this counts as not finishing, so showing goes ahead.
            return activity != null && (activity.isFinishing() || activity.isDestroyed());
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        /**
         * 当前 PopupWindow 是否创建了
         */
        public boolean isCreated() {
            return mPopupWindow != null;
        }

        /**
         * 当前 PopupWindow 是否显示了
         */
        public boolean isShowing() {
            return isCreated() && mPopupWindow.isShowing();
        }

        /**
         * 获取 PopupWindow 的根布局
         */
        public View getContentView() {
            return mContentView;
        }

        /**
         * 根据 id 查找 View
         */
        @Override
        public <V extends View> V findViewById(@IdRes int id) {
            // Calling this before setContentView throws instead of returning null.
            if (mContentView == null) {
                // 没有 setContentView 就想 findViewById ?
                throw new IllegalStateException("are you ok?");
            }
            return mContentView.findViewById(id);
        }

        /**
         * 获取当前 PopupWindow 对象
         */
        @Nullable
        public BasePopupWindow getDialog() {
            // This is null until create or the first show call.
            return mPopupWindow;
        }
    }

    /**
     * 显示监听器
     */
    public interface OnPopupShowListener {

        /**
         * PopupWindow 显示了
         */
        void onShow(BasePopupWindow popupWindow);
    }

    /**
     * 销毁监听器
     */
    public interface OnPopupDestroyListener {

        /**
         * PopupWindow 销毁了
         */
        void onDestroy(BasePopupWindow popupWindow);
    }
}
