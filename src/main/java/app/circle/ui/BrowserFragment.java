/*
 * Hosts a BrowserView that loads the URL passed in the arguments, with pull-to-refresh and a
 * status layout for the loading, complete and error states. newInstance and the refresh path both
 * go through AspectJ join points. newInstance hands the URL to LogAspect.aroundJoinPoint along
 * with a BrowserFragmentFactory closure that builds the fragment. B0 runs a network check before
 * it reloads. The inner BrowserWebClient ends the refresh and shows the content when a page
 * finishes, shows an error with a retry listener when loading fails, and sends http/https links to
 * a new BrowserActivity instead of navigating in place. The join point descriptors are built once
 * in the static initializer.
 */
package app.circle.ui;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.jalvanex.pet.aop.CheckNet;
import cn.jalvanex.pet.aop.Log;
import app.base.BaseActivity;
import app.base.BaseFragment;
import cn.jalvanex.pet.manager.ActivityManager2;
import app.action.StatusAction;
import app.ui.binding.BrowserFragmentBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.aop.CheckNetAspect;
import cn.jalvanex.pet.aop.LogAspect;
import cn.jalvanex.pet.ui.activity.BrowserActivity;
import cn.jalvanex.pet.widget.BrowserView;
import cn.jalvanex.pet.widget.StatusLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.hjq.toast.ToastUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class BrowserFragment extends BaseFragment<BaseActivity> implements StatusAction, OnRefreshListener {
    /**
     * This is the argument key for the page URL; it also appears as the parameter name in the
     * newInstance signature descriptor.
     */
    private static final String URL_KEY = "url";
    /**
     * initJoinPoints sets the join point descriptors; the matching annotations are looked up by
     * reflection on first use and then cached in these fields.
     */
    private static JoinPoint.StaticPart newInstancePart = null;
    private static Annotation newInstanceAnnotation;
    private static JoinPoint.StaticPart reloadPart = null;
    private static Annotation reloadAnnotation;
    private BrowserFragmentBinding binding;

    /**
     * Performs the actual reload once the network check has passed.
     */
    private static final void reloadBody(BrowserFragment browserFragment, JoinPoint joinPoint) {
        browserFragment.binding.browserView.reload();
    }

    // 网络不可用时提示，否则刷新页面
    private static final void reloadAdvice(BrowserFragment browserFragment, JoinPoint joinPoint, CheckNetAspect checkNetAspect, ProceedingJoinPoint proceedingJoinPoint, CheckNet aspectMarker) {
        // Either lookup may return null; when the application or the ConnectivityManager is
        // missing, the check is skipped and the reload goes ahead.
        Application application = ActivityManager2.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    // Ends the pull-to-refresh spinner here, because no page load will follow to
                    // call onPageFinished.
                    browserFragment.binding.refreshLayout.finishRefresh();
                    return;
                }
            }
        }
        reloadBody(browserFragment, proceedingJoinPoint);
    }

    /**
     * Builds the fragment that the log advice returns; the JoinPoint parameter is ignored, and
     * only the URL goes into the arguments.
     */
    public static final BrowserFragment createInstance(String url, JoinPoint joinPoint) {
        BrowserFragment f = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        f.setArguments(bundle);
        return f;
    }

    public static BrowserFragmentBinding getBinding(BrowserFragment browserFragment) {
        return browserFragment.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.binding = BrowserFragmentBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void initView() {
        this.binding.browserView.setLifecycleOwner(this);
        this.binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The clients are set before loadUrl, so the first page's finish and error callbacks reach
        // this fragment.
        this.binding.browserView.setBrowserViewClient(new BrowserWebClient());
        this.binding.browserView.setBrowserChromeClient(new BrowserView.BrowserChromeClient(this.binding.browserView));
        this.binding.browserView.loadUrl(getString(URL_KEY));
        // The loading state stays until onPageFinished or onReceivedError replaces it.
        showLoading();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads through B0, so the network check applies.
        B0();
    }

    /**
     * These page callbacks drive the status layout and the refresh spinner.
     */
    public class BrowserWebClient extends BrowserView.BrowserViewClient {
        private BrowserWebClient() {
        }

        /**
         * StatusRetryListener calls this when retry is tapped on the error view; it reloads
         * through B0, so the network check runs again.
         */
        public void onStatusRetry(StatusLayout statusLayout) {
            BrowserFragment.reloadFromStatus(BrowserFragment.this);
        }

        /**
         * Shows the error state with a retry listener that calls back into onStatusRetry.
         */
        private void retryLoad() {
            BrowserFragment.this.showError(new StatusRetryListener(this));
        }

        private void onRetryInternal(StatusLayout statusLayout) {
            BrowserFragment.reloadFromStatus(BrowserFragment.this);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends any active pull-to-refresh and replaces the initial loading view with the
            // content.
            BrowserFragment.this.binding.refreshLayout.finishRefresh();
            BrowserFragment.this.showComplete();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Queued through the fragment's post instead of running straight from the WebView
            // callback, then shows the error state.
            BrowserFragment.this.post(new Runnable() {
                @Override
                public final void run() {
                    BrowserFragment.BrowserWebClient.this.retryLoad();
                }
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL without a scheme is dropped: returning true keeps the WebView from loading it.
            String scheme = Uri.parse(url).getScheme();
            if (scheme == null) {
                return true;
            }
            // 只有 http / https 链接在新的浏览器页面中打开
            switch (scheme.toLowerCase()) {
                case "http":
                case "https":
                    BrowserActivity.start(BrowserFragment.this.getAttachActivity(), url);
                    break;
                default:
                    break;
            }
            // Every URL is reported as handled, so this WebView never follows a link in place;
            // schemes other than http/https go nowhere.
            return true;
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return this.binding.statusLayout;
    }

    /**
     * These overrides only delegate to StatusAction's defaults, which use getStatusLayout.
     */
    @Override
    public void showComplete() {
        StatusAction.super.showComplete();
    }

    @Override
    public void showError(StatusLayout.OnRetryListener onRetryListener) {
        StatusAction.super.showError(onRetryListener);
    }

    @Override
    public void showEmpty() {
        StatusAction.super.showEmpty();
    }

    @Override
    public void showLoading(int i) {
        StatusAction.super.showLoading(i);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence charSequence, StatusLayout.OnRetryListener onRetryListener) {
        StatusAction.super.showLayout(drawable, charSequence, onRetryListener);
    }

    @Override
    public void showLoading() {
        StatusAction.super.showLoading();
    }

    @Override
    public void showLayout(int i, int i2, StatusLayout.OnRetryListener onRetryListener) {
        StatusAction.super.showLayout(i, i2, onRetryListener);
    }

    // 经日志切面包装后创建实例
    @Log
    public static BrowserFragment newInstance(String url) throws Throwable {
        // Builds the join point with the URL as its argument; the state array carries the URL and
        // the join point to BrowserFragmentFactory, whose run calls createInstance.
        JoinPoint joinPoint = Factory.makeJP(newInstancePart, null, null, url);
        LogAspect aspect = LogAspect.aspectOf();
        Object[] state = {url, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new BrowserFragmentFactory(state).linkClosureAndJoinPoint(65536);
        Annotation annotation = newInstanceAnnotation;
        // The @Log annotation is read by reflection once and cached in a static field;
        // getDeclaredMethod's checked exception is why this method throws Throwable.
        if (annotation == null) {
            annotation = BrowserFragment.class.getDeclaredMethod("newInstance", String.class).getAnnotation(Log.class);
            newInstanceAnnotation = annotation;
        }
        // Returns whatever the log aspect returns, cast to BrowserFragment.
        return (BrowserFragment) aspect.aroundJoinPoint(proceedingJoinPoint, (Log) annotation);
    }

    /**
     * Static bridge that lets the inner client reach the private B0.
     */
    public static void reloadFromStatus(BrowserFragment browserFragment) {
        browserFragment.B0();
    }

    /**
     * Creates the static descriptors that makeJP needs for newInstance and reload; running this in
     * the static initializer makes them ready before either method is called.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BrowserFragment.java", BrowserFragment.class);
        newInstancePart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "c.a.a.i.d.b1", "java.lang.String", URL_KEY, "", "c.a.a.i.d.b1"), 38);
        reloadPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "reload", "c.a.a.i.d.b1", "", "", "", "void"), 79);
    }

    static {
        initJoinPoints();
    }

    // 经网络检查切面包装后刷新页面
    @CheckNet
    private void B0() {
        try {
            // The join point is cast to ProceedingJoinPoint and handed to reloadAdvice, which runs
            // the network check and then reloadBody.
            JoinPoint joinPoint = Factory.makeJP(reloadPart, this, this);
            CheckNetAspect aspectOf = CheckNetAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reloadAnnotation;
            if (annotation == null) {
                annotation = BrowserFragment.class.getDeclaredMethod("B0").getAnnotation(CheckNet.class);
                reloadAnnotation = annotation;
            }
            reloadAdvice(this, joinPoint, aspectOf, proceedingJoinPoint, (CheckNet) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable leave a method that declares none, and the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
