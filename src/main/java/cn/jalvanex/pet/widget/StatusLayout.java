/*
 * Overlays a status page on the layout's other children. show brings a lazily built, full-size
 * page to the front and makes it visible, hide makes it invisible, and setLoading, setIcon and
 * setHint change what the page contains. Every setter builds the page on first use, so the setters
 * may be called before show, and the page starts INVISIBLE so building it never displays it. The
 * spinner and the icon exclude each other: turning loading on hides the icon, setting a non-null
 * icon hides the spinner, and the last call wins.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.jalvanex.pet.R;

/**
 *    desc   : 界面状态布局（加载中、空数据、请求出错），盖在页面内容之上
 *
 * The status page is built in code the first time it is shown: a progress spinner for loading,
 * an icon and a hint text for the other states. A tap on the page calls the retry listener, if
 * one is set.
 */
public final class StatusLayout extends FrameLayout {

    /** 状态页（懒加载） */
    private ViewGroup mMainLayout;
    /** 加载中的转圈 */
    private ProgressBar mProgressView;
    /** 提示图标 */
    private ImageView mIconView;
    /** 提示文本 */
    private TextView mTextView;

    /** 重试监听 */
    private OnRetryListener mListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StatusLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 显示状态页
     */
    public void show() {
        // The page is built before the visibility check because isShow reports false while the
        // page does not exist.
        if (mMainLayout == null) {
            initLayout();
        }
        // Returns early when the page is already visible, leaving its z-order unchanged.
        if (isShow()) {
            return;
        }
        // The page is the last child, so it covers the content views of this layout.
        mMainLayout.bringToFront();
        mMainLayout.setVisibility(VISIBLE);
    }

    /**
     * 隐藏状态页
     */
    public void hide() {
        if (mMainLayout == null || !isShow()) {
            return;
        }
        // The page goes back to INVISIBLE, the state it is created in; isShow treats anything
        // other than VISIBLE as hidden.
        mMainLayout.setVisibility(INVISIBLE);
    }

    /**
     * 状态页是否在显示
     */
    public boolean isShow() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    /**
     * 显示或隐藏加载中的转圈，转圈显示时图标隐藏
     */
    public void setLoading(boolean loading) {
        if (mMainLayout == null) {
            initLayout();
        }
        // Turning loading off hides only the spinner; the icon stays hidden until setIcon is
        // called with a drawable.
        mProgressView.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            mIconView.setVisibility(GONE);
        }
    }

    /**
     * 设置提示图标，0 表示不显示图标
     */
    public void setIcon(@DrawableRes int id) {
        // Resource id 0 maps to a null drawable, which hides the icon.
        setIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setIcon(Drawable drawable) {
        if (mMainLayout == null) {
            initLayout();
        }
        mIconView.setImageDrawable(drawable);
        mIconView.setVisibility(drawable == null ? GONE : VISIBLE);
        if (drawable != null) {
            // A shown icon replaces the spinner; a null icon leaves the spinner as it was.
            mProgressView.setVisibility(GONE);
        }
        // An animated drawable (e.g. an animation-list) starts playing as soon as it is shown.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * 设置提示文本，null 或空文本表示不显示文本
     */
    public void setHint(CharSequence text) {
        if (mMainLayout == null) {
            initLayout();
        }
        // null becomes an empty string, so setHint(null) and setHint("") both clear the text and
        // leave the text view GONE.
        if (text == null) {
            text = "";
        }
        mTextView.setText(text);
        mTextView.setVisibility(text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * 设置重试监听器，null 表示点击状态页不做任何事
     */
    public void setOnRetryListener(@Nullable OnRetryListener listener) {
        mListener = listener;
    }

    /**
     * 初始化状态页
     */
    private void initLayout() {
        Context context = getContext();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Because the page is clickable and has its own listener, it takes touches, so taps never
        // reach the content underneath, even when no retry listener is set.
        layout.setClickable(true);
        // mClickWrapper is a field initialised during construction, and initLayout only runs later
        // from the public methods, so the field is non-null here.
        layout.setOnClickListener(mClickWrapper);

        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        // Child views start GONE, so a page with nothing set shows only its background.
        mProgressView.setVisibility(GONE);
        layout.addView(mProgressView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mIconView = new ImageView(context);
        mIconView.setVisibility(GONE);
        // The icon is a fixed square sized from a dimension resource.
        int iconSize = (int) getResources().getDimension(R.dimen.dp_100);
        layout.addView(mIconView, new LinearLayout.LayoutParams(iconSize, iconSize));

        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.black50));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
        mTextView.setVisibility(GONE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) getResources().getDimension(R.dimen.dp_10);
        layout.addView(mTextView, textParams);

        mMainLayout = layout;
        // The page is created INVISIBLE so that initLayout, which any setter may call, never shows
        // it; only show makes it visible.
        mMainLayout.setVisibility(INVISIBLE);
        // The page is added last, so it starts above any children already inflated into this
        // layout.
        addView(mMainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 点击状态页时回调重试监听 */
    private final OnClickListener mClickWrapper = new OnClickListener() {

        @Override
        public void onClick(View view) {
            // With no listener, taps are still consumed by the clickable page but do nothing.
            if (mListener == null) {
                return;
            }
            // This layout is passed to the listener, so one listener can serve several status
            // layouts.
            mListener.onRetry(StatusLayout.this);
        }
    };

    /**
     * 重试监听器
     */
    public interface OnRetryListener {

        /**
         * 点击了重试
         */
        void onRetry(StatusLayout layout);
    }
}
