/*
 * A CollapsingToolbarLayout that remembers whether its scrims are shown and tells a single
 * listener whenever that state flips. The constructor makes sure some scrim exists, so the layout
 * keeps reporting its state. setScrimsShown keeps only real changes. isCollapsed exposes the last
 * state recorded.
 */
package cn.jalvanex.pet.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 *    desc   : 支持监听渐变的 CollapsingToolbarLayout：内容遮罩（scrim）显示或隐藏时回调
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /** 渐变监听 */
    @Nullable
    private OnScrimsListener listener;
    /** 当前渐变状态 */
    private boolean scrimsShown;

    public XCollapsingToolbarLayout(@NonNull Context context) {
        this(context, null);
    }

    public XCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The scrim state is only worked out while a scrim is set, so a layout without
        // app:contentScrim gets a transparent one and the listener still hears about changes.
        if (getContentScrim() == null && getStatusBarScrim() == null) {
            // Added only when neither a content scrim nor a status bar scrim is set; a status bar
            // scrim alone is enough to leave the layout as it is.
            setContentScrim(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // Super runs first, so the scrim show or hide still happens even when the change is not
        // passed on.
        super.setScrimsShown(shown, animate);
        // The layout reports the state on every offset change; only a change is passed on.
        if (scrimsShown == shown) {
            return;
        }
        scrimsShown = shown;
        if (listener != null) {
            listener.onScrimsStateChanged(this, shown);
        }
    }

    /**
     * 设置渐变监听
     */
    public void setOnScrimsListener(@Nullable OnScrimsListener listener) {
        this.listener = listener;
    }

    /**
     * 获取当前的渐变状态（true 表示已折叠、遮罩已显示）
     */
    public boolean isCollapsed() {
        // Returns the last value passed to setScrimsShown; it is false until the scrims have been
        // shown once.
        return scrimsShown;
    }

    /**
     * CollapsingToolbarLayout 渐变回调
     */
    public interface OnScrimsListener {

        /**
         * 渐变状态变化
         *
         * @param shown         渐变开关
         */
        void onScrimsStateChanged(XCollapsingToolbarLayout layout, boolean shown);

        /**
         * 监听方当前是否处于折叠状态（监听方一般返回布局的 {@link XCollapsingToolbarLayout#isCollapsed()}）
         */
        default boolean isCollapsed() {
            // Neither default is called anywhere in this class; implementers override them to
            // answer for themselves.
            return false;
        }

        /**
         * 监听方是否允许加载更多
         */
        default boolean isLoadEnabled() {
            return true;
        }
    }
}
