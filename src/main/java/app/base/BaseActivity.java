/*
 * Base activity that builds the screen in a fixed order: onCreate calls initLayout (content view,
 * title bar listener, immersion bar), then the subclass hooks initView and initData. The title bar
 * is found lazily by a depth-first search of the content frame and then cached. The immersion bar
 * config is also created once, on first use. The activity also acts as the OnHttpListener for
 * requests: onStart and onEnd drive a reference-counted, delayed wait dialog, and success or
 * failure messages are shown as toasts.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.pet.dialog.WaitDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

/**
 *    desc   : 业务 Activity 基类（内容布局、状态栏沉浸、标题栏、吐司、等待对话框、网络请求回调）
 */
public abstract class BaseActivity extends com.hjq.base.BaseActivity
        implements OnHttpListener<Object>, OnTitleBarListener {

    /** 标题栏对象 */
    private TitleBar mTitleBar;
    /** 状态栏沉浸 */
    private ImmersionBar mImmersionBar;

    /** 加载对话框 */
    private BaseDialog mDialog;
    /** 对话框数量 */
    private int mDialogCount;

    /**
     * 创建内容布局（一般是 ViewBinding 的根布局）
     */
    public abstract View createContentView();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout must run before initView, so subclasses find the content view already set and
        // the title bar already wired to this listener.
        initLayout();
        initView();
        initData();
    }

    /**
     * 设置布局，给标题栏设置监听，初始化沉浸式状态栏
     */
    protected void initLayout() {
        View contentView = createContentView();
        if (contentView != null) {
            // With a null content view nothing is set here, so the title bar search below only
            // finds a bar if the content frame already holds one.
            setContentView(contentView);
        }

        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }

        // 初始化沉浸式状态栏
        getImmersionBar().init();

        // 设置标题栏沉浸
        if (getTitleBar() != null) {
            // Runs after init() so ImmersionBar adjusts the found title bar for the status bar
            // area under the settings just applied.
            ImmersionBar.setTitleBar(this, getTitleBar());
        }
    }

    /**
     * 状态栏字体深色模式
     */
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    @NonNull
    public ImmersionBar getImmersionBar() {
        if (mImmersionBar == null) {
            // Created on first use and then cached, so a subclass override of
            // createStatusBarConfig runs once, and later changes through getImmersionBar() act on
            // the same object.
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式状态栏（子类可在这个基础上修改配置）
     */
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(isStatusBarDarkFont())
                // 指定导航栏背景颜色
                .navigationBarColor(R.color.white)
                // 状态栏字体和导航栏内容自动变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * 获取标题栏（内容布局中的第一个 TitleBar）
     */
    @Nullable
    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            // Only a non-null result is cached, so a call made before any view is set searches
            // again on the next call.
            mTitleBar = obtainTitleBar((ViewGroup) findViewById(Window.ID_ANDROID_CONTENT));
        }
        return mTitleBar;
    }

    /**
     * 递归查找布局中的标题栏
     */
    @Nullable
    private static TitleBar obtainTitleBar(@Nullable ViewGroup group) {
        if (group == null) {
            return null;
        }
        // Depth-first in child order: a TitleBar nested inside an earlier child wins over a
        // TitleBar that is a later sibling.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /**
     * 设置标题栏的标题
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    /**
     * 设置标题栏的左图标
     */
    public void setLeftIcon(@DrawableRes int id) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftIcon(id);
        }
    }

    /**
     * {@link OnTitleBarListener}
     *
     * 标题栏左边的 View 被点击了
     */
    @Override
    public void onLeftClick(View view) {
        // A click on the left of the title bar behaves like the back key.
        onBackPressed();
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
     * 当前加载对话框是否在显示中
     */
    private boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        // A finishing or destroyed activity neither counts nor shows, so late request callbacks
        // cannot open a window on it.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // The counter lets overlapping requests share one dialog. Two onStart calls give a count
        // of 2, and the dialog closes only when both onEnd calls bring the count back to 0.
        mDialogCount++;
        // Because of the 300 ms delay, a request that ends sooner never shows the dialog:
        // hideDialog drops the count to 0 first, and this check then returns.
        postDelayed(() -> {
            if (mDialogCount <= 0 || isFinishing() || isDestroyed()) {
                return;
            }

            if (mDialog == null) {
                // Built once per activity and reused. It is not cancelable, so it cannot be
                // dismissed by the user while requests still hold the count.
                mDialog = new WaitDialog.WaitBuilder(this)
                        .setCancelable(false)
                        .create();
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }, 300);
    }

    /**
     * 隐藏加载对话框
     */
    public void hideDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // The guard at zero means an unmatched hideDialog cannot push the count negative and so
        // swallow the next showDialog.
        if (mDialogCount > 0) {
            mDialogCount--;
        }

        // The dialog is dismissed only when the last outstanding request has ended and the dialog
        // is actually on screen.
        if (mDialogCount != 0 || mDialog == null || !mDialog.isShowing()) {
            return;
        }

        mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isShowDialog()) {
            // A dialog still showing is closed so its window is not left on a destroyed activity.
            // The reference is then dropped.
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * {@link OnHttpListener}
     */

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
        // Only HttpData results carry a message. A non-empty msg is shown as a toast; other result
        // types produce nothing.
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
        // Pairs with onStart: each finished request gives back one count of the wait dialog.
        hideDialog();
    }
}
