/* Stand-in for the TitleBar library (com.hjq.bar): a title bar view with a left (back) view, a centred title and a right view, built in code from the default style; a layout may give its right icon. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.bar.style.LightBarStyle;

/**
 * A bar with three text views: left (back icon at first), title in the middle, right. Clicks on
 * them go to the {@link OnTitleBarListener}. Icons are shown as the start drawable of the left
 * view and the end drawable of the right view. Of the layout's attributes, app:rightIcon is read.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /** Style used by every bar created after it is set. */
    private static ITitleBarStyle sDefaultStyle;

    private final ITitleBarStyle mCurrentStyle;
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;

    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (sDefaultStyle == null) {
            sDefaultStyle = new LightBarStyle();
        }
        // Every bar takes the shared default style here; the TitleBar library also lets a layout
        // choose a style for one bar with its barStyle attribute, which this stub does not read.
        mCurrentStyle = sDefaultStyle;

        mTitleView = mCurrentStyle.createTitleView(context);
        mLeftView = mCurrentStyle.createLeftView(context);
        mRightView = mCurrentStyle.createRightView(context);
        mLineView = mCurrentStyle.createLineView(context);

        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mLeftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mRightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(mLineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mCurrentStyle.getLineSize(context), Gravity.BOTTOM));

        mLineView.setBackground(mCurrentStyle.getLineDrawable(context));
        mLineView.setVisibility(mCurrentStyle.isLineVisible(context) ? VISIBLE : INVISIBLE);

        // A background given in the layout wins over the style's.
        if (getBackground() == null) {
            setBackground(mCurrentStyle.getTitleBarBackground(context));
        }

        mTitleView.setOnClickListener(this);
        mLeftView.setOnClickListener(this);
        mRightView.setOnClickListener(this);

        setLeftIcon(mCurrentStyle.getBackButtonDrawable(context));
        // Only rightIcon is read from the layout in this stub, while the TitleBar library also
        // reads attributes such as title, leftTitle, rightTitle and leftIcon, so here those must
        // be set in code through the setters below.
        TypedArray rightIcon = context.obtainStyledAttributes(attrs, new int[] {
                getResources().getIdentifier("rightIcon", "attr", context.getPackageName())});
        if (rightIcon.hasValue(0)) {
            setRightIcon(rightIcon.getDrawable(0));
        }
        rightIcon.recycle();
        updateVisibility(mTitleView);
        updateVisibility(mRightView);
    }

    /**
     * Sets the style every title bar created afterwards uses.
     */
    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the title centred without running under the left or right view.
        int side = Math.max(mLeftView.getVisibility() == GONE ? 0 : mLeftView.getMeasuredWidth(),
                mRightView.getVisibility() == GONE ? 0 : mRightView.getMeasuredWidth());
        LayoutParams params = (LayoutParams) mTitleView.getLayoutParams();
        if (params.leftMargin != side || params.rightMargin != side) {
            params.leftMargin = side;
            params.rightMargin = side;
            mTitleView.setLayoutParams(params);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(view);
        } else if (view == mTitleView) {
            mListener.onTitleClick(view);
        } else if (view == mRightView) {
            mListener.onRightClick(view);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public ITitleBarStyle getCurrentStyle() {
        return mCurrentStyle;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        updateVisibility(mTitleView);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setTitleColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftTitle(int id) {
        return setLeftTitle(getResources().getString(id));
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        updateVisibility(mLeftView);
        return this;
    }

    public CharSequence getLeftTitle() {
        return mLeftView.getText();
    }

    public TitleBar setRightTitle(int id) {
        return setRightTitle(getResources().getString(id));
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        updateVisibility(mRightView);
        return this;
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    public TitleBar setLeftIcon(int id) {
        return setLeftIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        updateVisibility(mLeftView);
        return this;
    }

    public Drawable getLeftIcon() {
        return mLeftView.getCompoundDrawablesRelative()[0];
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        updateVisibility(mRightView);
        return this;
    }

    public Drawable getRightIcon() {
        return mRightView.getCompoundDrawablesRelative()[2];
    }

    public TitleBar setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public View getLineView() {
        return mLineView;
    }

    /**
     * A view with neither text nor icon is hidden, so it takes no clicks.
     */
    private static void updateVisibility(TextView view) {
        boolean empty = TextUtils.isEmpty(view.getText());
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                empty = false;
                break;
            }
        }
        view.setVisibility(empty ? INVISIBLE : VISIBLE);
    }
}
