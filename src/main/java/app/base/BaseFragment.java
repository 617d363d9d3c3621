/*
 * Base fragment that defers initView and initData to the first onResume after each view creation,
 * and reports foreground changes through onFragmentVisible. The owning activity is kept between
 * onAttach and onDetach so HTTP callbacks can forward onStart and onEnd to its counted wait
 * dialog, while success and failure messages are shown as toasts here. mLoading and mRootView are
 * reset in onCreateView and onDestroyView, so a recreated view is set up again.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import cn.jalvanex.pet.http.model.HttpData;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.BundleAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

/**
 *    desc   : 业务 Fragment 基类（懒加载：第一次可见时才初始化控件和数据）
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment
        implements ActivityAction, HandlerAction, ClickAction, BundleAction,
        OnHttpListener<Object> {

    /** Activity 对象 */
    private A mActivity;
    /** 根布局 */
    private View mRootView;
    /** 当前是否加载过 */
    private boolean mLoading;
    /** 状态栏沉浸 */
    private ImmersionBar mImmersionBar;

    /**
     * A erases to BaseActivity, so this cast fails at once if the host is not a BaseActivity. A
     * host of a different BaseActivity subclass fails only where it is used as A.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 获得全局的 Activity
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that HTTP callbacks arriving after detach skip the activity; onStart and
        // onEnd check for null.
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset before the view is built, so a view recreated after onDestroyView gets initView
        // and initData again on its next onResume.
        mLoading = false;
        mRootView = onCreateView(inflater, container);
        return mRootView;
    }

    /**
     * 创建内容布局（一般是 ViewBinding 的根布局）
     */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoading = false;
        mRootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeCallbacks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after the view is created, the subclass builds its views and loads
        // data once. Later resumes only report visibility.
        if (!mLoading) {
            mLoading = true;
            initView();
            initData();
        }
        onFragmentVisible(true);

        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            // Only subclasses that return true from isStatusBarEnabled reapply their status bar
            // config, and they do so on every resume.
            getStatusBarConfig().init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentVisible(false);
    }

    /**
     * Fragment 可见状态变化（回到前台为 true，离开前台为 false）
     */
    public void onFragmentVisible(boolean visible) {}

    /**
     * 获取绑定的 Activity，防止出现 getActivity 为空
     */
    public A getAttachActivity() {
        return mActivity;
    }

    /**
     * 获取生命周期对象（就是这个 Fragment）
     */
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    /**
     * 根据资源 id 获取一个 View 对象
     */
    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        // Valid only between onCreateView and onDestroyView; outside that window mRootView is
        // null.
        return mRootView.findViewById(id);
    }

    /**
     * 是否在 Fragment 使用沉浸式
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    @NonNull
    protected ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            // Built once. The dark-font setting is copied from the attached activity at that
            // moment, so the first call needs the fragment to be attached.
            mImmersionBar = ImmersionBar.with(this)
                    // 默认状态栏字体颜色跟随 Activity
                    .statusBarDarkFont(getAttachActivity().isStatusBarDarkFont())
                    // 状态栏字体和导航栏内容自动变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                    .autoDarkModeEnable(true, 0.2f);
        }
        return mImmersionBar;
    }

    /**
     * 显示吐司
     */
    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    /**
     * {@link OnHttpListener}
     */

    @Override
    public void onStart(Call call) {
        A activity = getAttachActivity();
        // A detached fragment drops the callback. Otherwise the activity's counted wait dialog is
        // used, and onEnd must reach the same activity to balance the count.
        if (activity == null) {
            return;
        }
        activity.onStart(call);
    }

    @Override
    public void onSucceed(Object result) {
        // Same rule as the activity: only non-empty HttpData messages are shown. Success is
        // handled here, not forwarded to the activity.
        if (result instanceof HttpData) {
            String message = ((HttpData<?>) result).getMsg();
            if (message != null && !message.isEmpty()) {
                toast(message);
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        A activity = getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.onEnd(call);
    }
}
