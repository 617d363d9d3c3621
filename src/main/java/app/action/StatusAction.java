/*
 * Default methods that move a StatusLayout between loading, hidden and message states, fetching
 * the layout from getStatusLayout() on every call. showLoading shows the layout with either a
 * spinner or a given icon. showEmpty and showError go through the resource form of showLayout,
 * which resolves the drawable and string with the layout's context and passes them to the Drawable
 * form. showComplete hides the layout. Each show call sets the icon, hint and retry listener
 * together, so nothing from an earlier state is left behind.
 */
package app.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

/**
 *    desc   : 状态布局意图（加载中、加载完成、空数据、请求出错）
 */
public interface StatusAction {

    /**
     * 获取状态布局
     */
    StatusLayout getStatusLayout();

    /**
     * 显示加载中
     */
    default void showLoading() {
        showLoading(0);
    }

    /**
     * 显示加载中，id 是加载动画的图片（如 animation-list），0 表示默认的转圈
     */
    default void showLoading(@DrawableRes int id) {
        StatusLayout layout = getStatusLayout();
        layout.show();
        if (id == 0) {
            layout.setLoading(true);
        } else {
            layout.setIcon(id);
        }
        // Hint and retry listener are cleared so that text or a retry action from an earlier error
        // screen does not stay while loading.
        layout.setHint("");
        layout.setOnRetryListener(null);
    }

    /**
     * 显示加载完成
     */
    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        // Unlike the other methods, this one tolerates a null layout. A layout that is already
        // hidden is left as it is.
        if (layout == null || !layout.isShow()) {
            return;
        }
        layout.hide();
    }

    /**
     * 显示空提示
     */
    default void showEmpty() {
        showLayout(R.drawable.icon_empty, R.string.status_layout_no_data_home, null);
    }

    /**
     * 显示错误提示，没有网络时提示网络已断开
     */
    default void showError(StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        Context context = layout.getContext();
        // When no ConnectivityManager is available, the connectivity check is skipped and the
        // general hint below is shown instead of the disconnected one.
        ConnectivityManager manager = ContextCompat.getSystemService(context, ConnectivityManager.class);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // 判断网络是否连接
            if (info == null || !info.isConnected()) {
                showLayout(R.drawable.icon_empty, R.string.common_network_error, listener);
                return;
            }
        }
        showLayout(R.drawable.icon_empty, R.string.common_network_hint, listener);
    }

    /**
     * 显示自定义提示
     */
    default void showLayout(@DrawableRes int drawableId, @StringRes int stringId, StatusLayout.OnRetryListener listener) {
        Context context = getStatusLayout().getContext();
        showLayout(ContextCompat.getDrawable(context, drawableId), context.getString(stringId), listener);
    }

    default void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        layout.show();
        // Loading is switched off before the icon and hint are set, so a spinner from
        // showLoading(0) does not stay on the message screen.
        layout.setLoading(false);
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnRetryListener(listener);
    }
}
