/*
 * An AppCompatDialog that sends show, cancel and dismiss events to lists of listeners instead of
 * to one listener each. It is paired with a Builder that collects layout, size, gravity,
 * animation, dimming, cancel rules, listeners and clicks before the dialog exists, and applies
 * them in create(). After create, each setter writes straight to the dialog. Small helper classes
 * adapt framework listeners, hold post calls until the first show, and tie the dialog to its
 * activity so it is dismissed when the activity is destroyed.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.AnimAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.hjq.base.action.KeyboardAction;
import com.hjq.base.action.ResourcesAction;

import java.util.ArrayList;
import java.util.List;

import cn.jalvanex.pet.R;

/**
 *    desc   : Dialog 技术基类
 */
public class BaseDialog extends AppCompatDialog implements
        ActivityAction, ResourcesAction, HandlerAction, ClickAction, AnimAction, KeyboardAction,
        DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * These lists are filled by the add methods and by the overridden framework setters. Dispatch
     * iterates copies of them.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogTheme);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The dialog registers itself once through super, so the framework's single slots always
        // point here. The overrides below then add to the lists instead of replacing anything.
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    /**
     * 获取 Dialog 的根布局
     */
    public View getContentView() {
        // This returns the window's content frame, which wraps the view passed to setContentView.
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    /**
     * 设置宽度
     */
    public void setWidth(int width) {
        Window window = getWindow();
        // A dialog without a window skips the change quietly; the same holds for the other window
        // setters below.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        // Changes to the attributes object take effect only once it is set back on the window.
        window.setAttributes(params);
    }

    /**
     * 设置高度
     */
    public void setHeight(int height) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = height;
        window.setAttributes(params);
    }

    /**
     * 设置 Dialog 重心
     */
    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
    }

    /**
     * 设置 Dialog 的动画
     */
    public void setWindowAnimations(@StyleRes int id) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(id);
    }

    /**
     * 设置背景遮盖层开关
     */
    public void setBackgroundDimEnabled(boolean enabled) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the focused view is still attached.
        removeCallbacks();
        View focusView = getCurrentFocus();
        if (focusView != null) {
            hideKeyboard(focusView);
        }
        super.dismiss();
    }

    /**
     * 设置一个显示监听器（框架的监听器也会被包装后加入显示监听器列表）
     */
    @Override
    public void setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
        // Null is ignored, so passing null never clears listeners. Repeated calls add more
        // listeners rather than replacing one.
        if (listener == null) {
            return;
        }
        // The wrapper adapts the framework listener type to this class's list type. Since it is
        // created here, it cannot later be passed to removeOnShowListener.
        addOnShowListener(new ShowListenerWrapper(listener));
    }

    /**
     * 设置一个取消监听器
     */
    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        if (listener == null) {
            return;
        }
        addOnCancelListener(new CancelListenerWrapper(listener));
    }

    /**
     * 设置一个销毁监听器
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        if (listener == null) {
            return;
        }
        addOnDismissListener(new DismissListenerWrapper(listener));
    }

    /**
     * 添加一个显示监听器
     */
    public void addOnShowListener(@Nullable OnShowListener listener) {
        if (listener != null) {
            mShowListeners.add(listener);
        }
    }

    /**
     * 添加一个取消监听器
     */
    public void addOnCancelListener(@Nullable OnCancelListener listener) {
        if (listener != null) {
            mCancelListeners.add(listener);
        }
    }

    /**
     * 添加一个销毁监听器
     */
    public void addOnDismissListener(@Nullable OnDismissListener listener) {
        if (listener != null) {
            mDismissListeners.add(listener);
        }
    }

    /**
     * 移除一个显示监听器
     */
    public void removeOnShowListener(@Nullable OnShowListener listener) {
        mShowListeners.remove(listener);
    }

    /**
     * 移除一个销毁监听器
     */
    public void removeOnDismissListener(@Nullable OnDismissListener listener) {
        mDismissListeners.remove(listener);
    }

    /**
     * {@link DialogInterface.OnShowListener}
     */
    @Override
    public void onShow(DialogInterface dialog) {
        // Iterating a copy lets a listener remove itself during dispatch, as ShowPostWrapper does,
        // without a ConcurrentModificationException.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    /**
     * {@link DialogInterface.OnCancelListener}
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener listener : new ArrayList<>(mCancelListeners)) {
            // The copy is taken for the same reason as in onShow.
            listener.onCancel(this);
        }
    }

    /**
     * {@link DialogInterface.OnDismissListener}
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            // The copy is taken for the same reason as in onShow; DialogLifecycle's onDismiss runs
            // from this loop.
            listener.onDismiss(this);
        }
    }

    /**
     * B is meant to be the concrete builder type, so chained setters return the subclass. The
     * unchecked casts to B rely on each subclass declaring itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements
            ActivityAction, ResourcesAction, ClickAction, KeyboardAction {

        /** Activity 对象 */
        private final Activity mActivity;
        /** Context 对象 */
        private final Context mContext;
        /** Dialog 对象 */
        private BaseDialog mDialog;
        /** Dialog 布局 */
        private View mContentView;

        /** 主题样式 */
        private final int mThemeId = R.style.BaseDialogTheme;
        /** 动画样式 */
        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        /** 重心位置 */
        private int mGravity = Gravity.NO_GRAVITY;

        /** 宽度和高度 */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * WRAP_CONTENT in both fields is what lets setContentView take the layout root's own size.
         */
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        /** 背景遮盖层开关 */
        private boolean mBackgroundDimEnabled = true;
        /** 背景遮盖层透明度 */
        private final float mBackgroundDimAmount = 0.5f;

        /** 是否能够被取消 */
        private boolean mCancelable = true;
        /** 点击空白是否能够取消，前提是这个对话框可以被取消 */
        private boolean mCanceledOnTouchOutside = true;

        /** Dialog Show 监听 */
        private final List<OnShowListener> mOnShowListeners = new ArrayList<>();
        /** Dialog Cancel 监听 */
        private final List<OnCancelListener> mOnCancelListeners = new ArrayList<>();
        /** Dialog Dismiss 监听 */
        private final List<OnDismissListener> mOnDismissListeners = new ArrayList<>();

        /** 点击事件集合 */
        private SparseArray<OnClickListener<?>> mClickArray;

        public Builder(Activity activity) {
            // The cast selects the Context constructor, which finds the activity by itself.
            this((Context) activity);
        }

        public Builder(Context context) {
            mContext = context;
            Context ctx = context;
            Activity activity = null;
            // The loop unwraps ContextWrapper layers until it reaches an Activity. For example, a
            // ContextThemeWrapper around an activity yields that activity. If none is found,
            // mActivity stays null, and show and dismiss then skip the finishing checks and no
            // lifecycle binding is made.
            while (ctx != null) {
                if (ctx instanceof Activity) {
                    activity = (Activity) ctx;
                    break;
                } else if (ctx instanceof android.content.ContextWrapper) {
                    ctx = ((android.content.ContextWrapper) ctx).getBaseContext();
                } else {
                    break;
                }
            }
            mActivity = activity;
        }

        /**
         * 设置布局
         */
        public B setContentView(@LayoutRes int id) {
            // 这里解释一下，为什么要传 new FrameLayout，因为如果不传的话，XML 的根布局获取到的 LayoutParams 对象会为空，也就会导致宽高参数解析不出来
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            // 请不要传入空的布局
            if (view == null) {
                throw new IllegalArgumentException("are you ok?");
            }

            // Kept even after create, since findViewById, setText and the other view setters look
            // up views in it.
            mContentView = view;

            // Once created, only the view is swapped; its size and gravity are not read again.
            if (isCreated()) {
                mDialog.setContentView(view);
                return (B) this;
            }

            ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
            // The layout's size is used only while both width and height are still WRAP_CONTENT.
            // For example, a root with layout_width match_parent and a wrapped height calls
            // setWidth(MATCH_PARENT) and setHeight(WRAP_CONTENT).
            if (layoutParams != null && mWidth == ViewGroup.LayoutParams.WRAP_CONTENT && mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // 如果当前 Dialog 的宽高设置了自适应，就以布局中设置的宽高为主
                setWidth(layoutParams.width);
                setHeight(layoutParams.height);
            }

            // 如果当前没有设置重心，就自动获取布局重心
            if (mGravity == Gravity.NO_GRAVITY) {
                // FrameLayout params appear when the view was inflated through
                // setContentView(int). Other params carry no layout_gravity here, so the dialog
                // falls back to centre.
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    int gravity = ((FrameLayout.LayoutParams) layoutParams).gravity;
                    if (gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                        setGravity(gravity);
                    }
                }

                if (mGravity == Gravity.NO_GRAVITY) {
                    // 默认重心是居中
                    setGravity(Gravity.CENTER);
                }
            }
            return (B) this;
        }

        /**
         * 设置重心位置
         */
        public B setGravity(int gravity) {
            // 适配 Android 4.2 新特性，布局反方向（开发者选项 - 强制使用从右到左的布局方向）
            mGravity = Gravity.getAbsoluteGravity(gravity, getResources().getConfiguration().getLayoutDirection());
            // mGravity has already been turned into an absolute value, so START or END become LEFT
            // or RIGHT for the current layout direction before they reach the window.
            if (isCreated()) {
                mDialog.setGravity(mGravity);
            }
            return (B) this;
        }

        /**
         * 设置宽度
         */
        public B setWidth(int width) {
            // mWidth is always stored, because create writes it into the window attributes.
            mWidth = width;
            if (isCreated()) {
                mDialog.setWidth(width);
                return (B) this;
            }

            // 这里解释一下为什么要重新设置 LayoutParams
            // 因为如果不这样设置的话，第一次显示的时候会按照 Dialog 的 LayoutParams 宽高计算，第二次才会按照布局的宽高计算
            ViewGroup.LayoutParams params = mContentView != null ? mContentView.getLayoutParams() : null;
            // The content view's own params are updated too, so that both agree when the dialog is
            // built.
            if (params != null) {
                params.width = width;
                mContentView.setLayoutParams(params);
            }
            return (B) this;
        }

        /**
         * 设置高度
         */
        public B setHeight(int height) {
            // This mirrors setWidth for the height.
            mHeight = height;
            if (isCreated()) {
                mDialog.setHeight(height);
                return (B) this;
            }

            ViewGroup.LayoutParams params = mContentView != null ? mContentView.getLayoutParams() : null;
            if (params != null) {
                params.height = height;
                mContentView.setLayoutParams(params);
            }
            return (B) this;
        }

        /**
         * 是否可以取消
         */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (isCreated()) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        /**
         * 是否可以通过点击空白区域取消
         */
        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            // Before create, the value is only stored; create applies it only if the dialog is
            // cancelable.
            if (isCreated() && mCancelable) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        /**
         * 设置动画，已经封装好几种样式，具体可见{@link AnimAction}类
         */
        public B setAnimStyle(@StyleRes int id) {
            // A stored ANIM_DEFAULT is replaced in create by an animation chosen from the gravity.
            mAnimStyle = id;
            if (isCreated()) {
                mDialog.setWindowAnimations(id);
            }
            return (B) this;
        }

        /**
         * 设置背景遮盖层开关
         */
        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            if (isCreated()) {
                mDialog.setBackgroundDimEnabled(enabled);
            }
            return (B) this;
        }

        /**
         * 添加显示监听
         */
        public B addOnShowListener(@NonNull OnShowListener listener) {
            // Before create, listeners wait in the builder's list and are copied onto the dialog
            // in create.
            if (isCreated()) {
                mDialog.addOnShowListener(listener);
            } else {
                mOnShowListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * 添加取消监听
         */
        public B addOnCancelListener(@NonNull OnCancelListener listener) {
            if (isCreated()) {
                mDialog.addOnCancelListener(listener);
            } else {
                mOnCancelListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * 添加销毁监听
         */
        public B addOnDismissListener(@NonNull OnDismissListener listener) {
            if (isCreated()) {
                mDialog.addOnDismissListener(listener);
            } else {
                mOnDismissListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * 设置文本
         */
        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            // Requires a content view, since findViewById throws without one, and the id must name
            // a TextView for the cast.
            return (B) this;
        }

        /**
         * 设置文本颜色
         */
        public B setTextColor(@IdRes int id, @ColorInt int color) {
            ((TextView) findViewById(id)).setTextColor(color);
            return (B) this;
        }

        /**
         * 设置可见状态
         */
        public B setVisibility(@IdRes int id, int visibility) {
            findViewById(id).setVisibility(visibility);
            return (B) this;
        }

        /**
         * 设置点击事件
         */
        public B setOnClickListener(@IdRes int id, @Nullable OnClickListener<?> listener) {
            // Stored even after create, so a later create wires it again. A null listener is
            // stored and gives a click that does nothing.
            if (mClickArray == null) {
                mClickArray = new SparseArray<>();
            }
            mClickArray.put(id, listener);

            if (isCreated()) {
                View view = mDialog.findViewById(id);
                if (view != null) {
                    // Applies at once to an existing dialog; the view is looked up in the dialog
                    // rather than in mContentView.
                    view.setOnClickListener(new ViewClickWrapper(mDialog, listener));
                }
            }
            return (B) this;
        }

        /**
         * 创建
         */
        public BaseDialog create() {
            // 判断布局是否为空
            if (mContentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }

            // 如果当前正在显示
            if (isShowing()) {
                // Calling create again builds a new dialog, and the old one is dismissed first if
                // it is showing.
                dismiss();
            }

            // 如果当前没有设置重心，就设置一个默认的重心
            if (mGravity == Gravity.NO_GRAVITY) {
                mGravity = Gravity.CENTER;
            }

            // 如果当前没有设置动画效果，就设置一个默认的动画效果
            if (mAnimStyle == AnimAction.ANIM_DEFAULT) {
                // mGravity must equal BOTTOM exactly. For example, BOTTOM gets ANIM_BOTTOM, while
                // BOTTOM|CENTER_HORIZONTAL and CENTER get ANIM_IOS. The choice is written back, so
                // a later create keeps it.
                switch (mGravity) {
                    case Gravity.BOTTOM:
                        mAnimStyle = AnimAction.ANIM_BOTTOM;
                        break;
                    default:
                        mAnimStyle = AnimAction.ANIM_IOS;
                        break;
                }
            }

            // createDialog is the hook that lets a subclass return its own BaseDialog type; every
            // setting below is applied to whatever it returns.
            mDialog = createDialog(mContext, mThemeId);

            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            if (mCancelable) {
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }
            // The queued lists are not cleared, so a second create adds the same listeners to the
            // new dialog.
            for (OnShowListener listener : mOnShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            for (OnCancelListener listener : mOnCancelListeners) {
                mDialog.addOnCancelListener(listener);
            }
            for (OnDismissListener listener : mOnDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }

            Window window = mDialog.getWindow();
            if (window != null) {
                // Size, gravity and animation go into one attributes object that is set once.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                params.height = mHeight;
                params.gravity = mGravity;
                params.windowAnimations = mAnimStyle;
                window.setAttributes(params);
                if (mBackgroundDimEnabled) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    // The dim amount is fixed at 0.5, half-dark behind the dialog.
                    window.setDimAmount(mBackgroundDimAmount);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }

            // Ids that are not found in the content view are skipped.
            for (int i = 0; mClickArray != null && i < mClickArray.size(); i++) {
                View view = mContentView.findViewById(mClickArray.keyAt(i));
                if (view != null) {
                    view.setOnClickListener(new ViewClickWrapper(mDialog, mClickArray.valueAt(i)));
                }
            }

            // 将 Dialog 的生命周期和 Activity 绑定在一起
            if (mActivity != null) {
                // With no activity found, the dialog is not dismissed when any activity is
                // destroyed.
                DialogLifecycle.with(mActivity, mDialog);
            }

            return mDialog;
        }

        /**
         * 创建 Dialog 对象（子类可以重写此方法来改变 Dialog 类型）
         */
        protected BaseDialog createDialog(Context context, @StyleRes int themeId) {
            return new BaseDialog(context, themeId);
        }

        /**
         * 显示
         */
        public void show() {
            // Nothing is shown over an activity that is finishing or destroyed.
            if (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed())) {
                return;
            }

            // The first show builds the dialog; later shows reuse it until create is called again.
            if (!isCreated()) {
                create();
            }

            if (isShowing()) {
                return;
            }

            mDialog.show();
        }

        /**
         * 销毁当前 Dialog
         */
        public void dismiss() {
            if (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed())) {
                return;
            }

            if (mDialog == null) {
                return;
            }

            mDialog.dismiss();
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public Activity getActivity() {
            return mActivity;
        }

        /**
         * 当前 Dialog 是否创建了
         */
        public boolean isCreated() {
            return mDialog != null;
        }

        /**
         * 当前 Dialog 是否显示了
         */
        public boolean isShowing() {
            // This is false before create, so callers need no null check.
            return isCreated() && mDialog.isShowing();
        }

        /**
         * 获取 Dialog 的根布局
         */
        public View getContentView() {
            return mContentView;
        }

        /**
         * 根据 id 查找 View
         */
        @Override
        public <V extends View> V findViewById(@IdRes int id) {
            // The lookup covers mContentView only, so it works before create as well.
            if (mContentView == null) {
                // 没有 setContentView 就想 findViewById ?
                throw new IllegalStateException("are you ok?");
            }
            return mContentView.findViewById(id);
        }

        /**
         * 获取当前 Dialog 对象
         */
        @Nullable
        public BaseDialog getDialog() {
            return mDialog;
        }

        /**
         * 延迟执行
         */
        public final void post(Runnable runnable) {
            // While showing, the task is posted at once. Otherwise it waits for the next show;
            // before create it first goes to the builder's queue.
            if (isShowing()) {
                mDialog.post(runnable);
            } else {
                addOnShowListener(new ShowPostWrapper(runnable));
            }
        }

        /**
         * 延迟一段时间执行
         */
        public final void postDelayed(Runnable runnable, long delayMillis) {
            if (isShowing()) {
                mDialog.postDelayed(runnable, delayMillis);
            } else {
                addOnShowListener(new ShowPostDelayedWrapper(runnable, delayMillis));
            }
        }
    }

    /**
     * Dialog 生命周期绑定：Activity 销毁时关闭 Dialog，避免窗口泄漏
     */
    private static final class DialogLifecycle implements
            android.app.Application.ActivityLifecycleCallbacks, OnShowListener, OnDismissListener {

        private static void with(Activity activity, BaseDialog dialog) {
            // Nothing keeps this object except the dialog's listener lists, where the constructor
            // places it.
            new DialogLifecycle(activity, dialog);
        }

        private BaseDialog mDialog;
        private Activity mActivity;

        private DialogLifecycle(Activity activity, BaseDialog dialog) {
            // mDialog stays null until the first show, so a dialog never shown is not tracked.
            mActivity = activity;
            dialog.addOnShowListener(this);
            dialog.addOnDismissListener(this);
        }

        @Override
        public void onShow(BaseDialog dialog) {
            mDialog = dialog;
            // Registration happens on each show, and the matching onDismiss unregisters it, so
            // each show and dismiss cycle pairs up.
            mActivity.getApplication().registerActivityLifecycleCallbacks(this);
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
            mDialog = null;
            // mActivity is null after onActivityDestroyed, which has already unregistered.
            if (mActivity != null) {
                mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(@NonNull Activity activity) {}

        @Override
        public void onActivityResumed(@NonNull Activity activity) {}

        @Override
        public void onActivityPaused(@NonNull Activity activity) {}

        @Override
        public void onActivityStopped(@NonNull Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Lifecycle callbacks are application-wide, so events from other activities are
            // ignored.
            if (mActivity != activity) {
                return;
            }
            // mActivity is cleared before dismissing, so the onDismiss triggered below skips a
            // second unregister.
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            mActivity = null;
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    /**
     * Dialog 显示监听包装类
     */
    private static final class ShowListenerWrapper implements OnShowListener {

        private final DialogInterface.OnShowListener mListener;

        private ShowListenerWrapper(DialogInterface.OnShowListener listener) {
            mListener = listener;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // BaseDialog is itself a DialogInterface, so it is passed straight through.
            mListener.onShow(dialog);
        }
    }

    /**
     * Dialog 取消监听包装类
     */
    private static final class CancelListenerWrapper implements OnCancelListener {

        private final DialogInterface.OnCancelListener mListener;

        private CancelListenerWrapper(DialogInterface.OnCancelListener listener) {
            mListener = listener;
        }

        @Override
        public void onCancel(BaseDialog dialog) {
            // The cancel wrapper forwards the dialog in the same way as the show wrapper.
            mListener.onCancel(dialog);
        }
    }

    /**
     * Dialog 销毁监听包装类
     */
    private static final class DismissListenerWrapper implements OnDismissListener {

        private final DialogInterface.OnDismissListener mListener;

        private DismissListenerWrapper(DialogInterface.OnDismissListener listener) {
            mListener = listener;
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
            mListener.onDismiss(dialog);
        }
    }

    /**
     * post 任务包装类
     */
    private static final class ShowPostWrapper implements OnShowListener {

        private final Runnable mRunnable;

        private ShowPostWrapper(Runnable runnable) {
            mRunnable = runnable;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // The wrapper removes itself, so the task is posted only on the first show; this
            // removal during dispatch works because onShow iterates a copy.
            dialog.removeOnShowListener(this);
            dialog.post(mRunnable);
        }
    }

    /**
     * postDelayed 任务包装类
     */
    private static final class ShowPostDelayedWrapper implements OnShowListener {

        private final Runnable mRunnable;
        private final long mDelayMillis;

        private ShowPostDelayedWrapper(Runnable runnable, long delayMillis) {
            mRunnable = runnable;
            mDelayMillis = delayMillis;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            dialog.removeOnShowListener(this);
            // The wrapper removes itself for the same reason, and the delay starts counting from
            // the show rather than from the postDelayed call.
            dialog.postDelayed(mRunnable, mDelayMillis);
        }
    }

    /**
     * 点击事件包装类
     */
    @SuppressWarnings("rawtypes")
    private static final class ViewClickWrapper implements View.OnClickListener {

        private final BaseDialog mDialog;
        private final OnClickListener mListener;

        private ViewClickWrapper(BaseDialog dialog, OnClickListener listener) {
            mDialog = dialog;
            mListener = listener;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void onClick(View view) {
            // A null listener from the builder turns the click into a no-op.
            if (mListener == null) {
                return;
            }
            // This raw call passes the clicked view as whatever V the caller declared, unchecked.
            mListener.onClick(mDialog, view);
        }
    }

    /**
     * 点击监听器
     */
    public interface OnClickListener<V extends View> {

        /**
         * 点击事件触发了
         */
        void onClick(BaseDialog dialog, V view);
    }

    /**
     * 显示监听器
     */
    public interface OnShowListener {

        /**
         * Dialog 显示了
         */
        void onShow(BaseDialog dialog);
    }

    /**
     * 取消监听器
     */
    public interface OnCancelListener {

        /**
         * Dialog 取消了
         */
        void onCancel(BaseDialog dialog);
    }

    /**
     * 销毁监听器
     */
    public interface OnDismissListener {

        /**
         * Dialog 销毁了
         */
        void onDismiss(BaseDialog dialog);
    }

    /**
     * 按键监听器
     */
    public interface OnKeyListener {

        /**
         * 触发了按键
         */
        boolean onKey(BaseDialog dialog, KeyEvent event);
    }
}
