/*
 * A WebView preset with JavaScript, DOM storage, mixed-content rules, page fitting and zoom
 * without buttons. It can follow a LifecycleOwner: after setLifecycleOwner, resume and pause
 * events also resume or pause the JavaScript timers, and the destroy event detaches the observer
 * and tears the view down. The nested view client keeps http and https navigation inside the view
 * and sends other schemes to the system.
 */
package cn.jalvanex.pet.widget;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.base.BaseDialog;

/**
 *    desc   : 基于 WebView 的浏览器控件：常用设置、跟随生命周期暂停 / 恢复 / 销毁
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(@NonNull Context context) {
        this(context, null);
    }

    public BrowserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses the platform WebView style as the default style attribute.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        // 允许运行 JavaScript 和使用本地存储
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // https 页面只允许加载 http 的图片等被动资源，不加载 http 的脚本和框架
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        // Wide viewport plus overview mode loads a page zoomed out to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        // 支持缩放但不显示缩放按钮
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    /**
     * 跟随页面的生命周期：暂停、恢复和销毁
     */
    public void setLifecycleOwner(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    /**
     * {@link LifecycleEventObserver}
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                // resumeTimers and pauseTimers act on every WebView in the process, not only this
                // one.
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                pauseTimers();
                break;
            case ON_DESTROY:
                // Removes the observer first, so no later event reaches the destroyed view.
                source.getLifecycle().removeObserver(this);
                onDestroy();
                break;
            default:
                break;
        }
    }

    /**
     * 销毁 WebView
     */
    private void onDestroy() {
        // 停止加载网页，清除历史记录，从父布局移除后销毁
        stopLoading();
        clearHistory();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    public void setBrowserViewClient(@NonNull BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(@NonNull BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * 页面加载回调：http / https 链接在这个控件里打开，其他协议（tel:、mailto: 等）交给系统
     */
    public static class BrowserViewClient extends WebViewClient {

        /**
         * 用系统的页面打开链接（对话框确认后调用时传入这个对话框，可以为空）
         */
        public static void openUrl(String url, Context context, @Nullable BaseDialog dialog) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A context that is not an Activity, such as the application context, needs a new task
            // to start the viewer.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 没有能打开这个链接的应用
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL without a scheme is dropped: returning true stops the WebView from loading it,
            // and nothing else opens it.
            String scheme = Uri.parse(url).getScheme();
            if (scheme == null) {
                return true;
            }
            // Matching ignores case, so HTTPS links also stay in the view.
            switch (scheme.toLowerCase()) {
                case "http":
                case "https":
                    // Returning false lets the WebView load the page itself.
                    return false;
                default:
                    // Other schemes, e.g. tel:, go to the system, and returning true keeps the
                    // WebView from trying to load them.
                    openUrl(url, view.getContext(), null);
                    return true;
            }
        }
    }

    /**
     * 页面界面回调（属于传入的浏览器控件）
     */
    public static class BrowserChromeClient extends WebChromeClient {

        public BrowserChromeClient(@NonNull BrowserView view) {
            // A null view throws IllegalArgumentException during construction.
            if (view == null) {
                throw new IllegalArgumentException("BrowserChromeClient needs its BrowserView");
            }
        }
    }
}
