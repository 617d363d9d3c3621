/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a Material-style spinning circle and,
 * optionally, a curved wave behind it. The layout drives it through callbacks. onStateChanged
 * records the state and resets the circle when a new pull starts; onMoving moves and fades the
 * circle and sets the spinner's arrow, trim and rotation from the pull offset. onReleased starts
 * the spin, and onFinish stops it and shrinks the circle. With showWave on, onMoving stores the
 * wave heights and dispatchDraw paints the wave before the children. The shared fields state and
 * hasFinished keep onMoving from touching the spinner during a refresh or after it finishes.
 */
package cn.jalvanex.pet.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.jalvanex.pet.R;

import com.scwang.smart.refresh.header.material.CircleImageView;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.material.MaterialProgressDrawable;

public final class MaterialHeader extends SimpleComponent implements RefreshHeader {

    public final static int SIZE_DEFAULT = 0;
    public final static int SIZE_SMALL = 1;

    /**
     * When false, onInitialized asks the layout not to translate the content for this header.
     */
    public boolean showWave = false;
    public boolean fillEnabled = true;

    /**
     * Circle diameter in pixels; onMeasure sizes circleView to exactly this, and onMoving uses it
     * for the circle's offset and alpha.
     */
    public int circleSize;
    /**
     * The part of the pull up to the header height, min(offset, height), set by onMoving when the
     * wave is shown; the wave's straight sides reach down to it.
     */
    public int headerHeight;
    /**
     * The pull beyond the header height, max(0, offset - height); the wave curve's control point
     * dips 1.9 times this below headerHeight.
     */
    public int waveHeight;

    /**
     * Last state from onStateChanged; null until the first change arrives.
     */
    public RefreshState state;

    public boolean hasFinished;
    public Paint paint;
    public Path wavePath;
    public ImageView circleView;
    public MaterialProgressDrawable progressDrawable;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // 指定刷新头的样式
        mSpinnerStyle = SpinnerStyle.MatchLayout;

        setMinimumHeight((int) getResources().getDimension(R.dimen.dp_100));
        progressDrawable = new MaterialProgressDrawable(this);
        // Default spinner colors, cycled by the drawable; setColorSchemeColors replaces them.
        progressDrawable.setColorSchemeColors(0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        circleView = new CircleImageView(context, CIRCLE_BACKGROUND_COLOR);
        circleView.setImageDrawable(progressDrawable);
        // Starts invisible; onMoving raises its alpha as the pull offset grows.
        circleView.setAlpha(0);
        addView(circleView);
        circleSize = (int) getResources().getDimension(R.dimen.dp_40);
        wavePath = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Indices are positions in the MaterialHeader styleable array. Each setting is read under
        // two index sets, and the later read wins only when its attribute is present, since it
        // defaults to the earlier value.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);

        showWave = a.getBoolean(9, showWave);

        fillEnabled = a.getBoolean(6, fillEnabled);

        paint.setColor(a.getColor(5, 0xFF11BBFF));
        if (a.hasValue(8)) {
            int shadowRadius = a.getDimensionPixelOffset(8, 0);
            int shadowColor = a.getColor(2, 0xFF000000);
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            // Hardware acceleration on older Android versions does not draw paint shadows on
            // paths, so the view is switched to a software layer whenever a shadow is set.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        showWave =          a.getBoolean(4,        showWave) ;
        fillEnabled =       a.getBoolean(1,      fillEnabled) ;
        if (a.hasValue(0)) {
            paint.setColor(a.getColor(0, 0xFF11BBFF));
        }
        if (a.hasValue(3)) {
            int shadowRadius = a.getDimensionPixelOffset(3, 0);
            int shadowColor = a.getColor(2, 0xFF000000);
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        a.recycle();
    }

    // 圆圈背景颜色
    public static final int CIRCLE_BACKGROUND_COLOR = 0xFFFAFAFA;
    // 进度滚动比例限制
    public static final float PROGRESS_SCALE_LIMIT = 0.8f;

    /**
     * [控件开始刷新]
     *
     * @param layout             刷新布局
     * @param headerHeight       头部高度
     * @param extendHeight       延长高度
     */
    @Override
    public void onReleased(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
        // The spinner runs from release until onFinish; while it runs, onMoving ignores non-drag
        // moves.
        progressDrawable.start();
    }

    /**
     * [绘制子控件]
     *
     * @param c 画布
     */
    @Override
    public void dispatchDraw(Canvas c) {
        if (showWave) {
            wavePath.reset();
            wavePath.lineTo(0, headerHeight);
            // The curve's control point sits at mid-width. With headerHeight 100 and waveHeight
            // 40, the control point is at y 176 and the curve's lowest point at mid-width is
            // 0.25*100 + 0.5*176 + 0.25*100 = 138.
            wavePath.quadTo(getMeasuredWidth() / 2f, headerHeight + waveHeight * 1.9f, getMeasuredWidth(), headerHeight);
            wavePath.lineTo(getMeasuredWidth(), 0);
            // The path runs from (0,0) down and back up to (width,0); filling closes it along the
            // top edge.
            c.drawPath(wavePath, paint);
        }
        // Children are drawn after the wave, so the circle sits on top of it.
        super.dispatchDraw(c);
    }

    /**
     * [完成刷新，停止刷新回调]
     *
     * @param layout  刷新布局
     * @param success 是否成功
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        progressDrawable.stop();
        // The circle shrinks to nothing; onStateChanged restores its scale when the next pull starts.
        circleView.animate().scaleX(0).scaleY(0);
        // Blocks spinner updates in onMoving after release until the next PullDownToRefresh clears it.
        hasFinished = true;
        // The return value is the delay in milliseconds the layout waits before closing the
        // header; 0 closes it at once.
        return 0;
    }

    /**
     * [拖动或回弹过程中的位移回调]
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // During a refresh, offset changes move nothing, so the circle stays where it was.
        if (state == RefreshState.Refreshing) {
            return;
        }
        if (showWave) {
            // With height 100 and offset 140, headerHeight is 100 and waveHeight 40; with offset
            // 60, they are 60 and 0.
            headerHeight = Math.min(offset, height);
            waveHeight = Math.max(0, offset - height);
            postInvalidate();
        }

        // Rebound moves while the spinner runs or after finish return here, leaving both the
        // spinner and the circle's position untouched.
        if (!isDragging && (progressDrawable.isRunning() || hasFinished)) {
            return;
        }
        if (state != RefreshState.Refreshing) {
            float dragPercent = Math.min(1
                    , Math.abs(offset * 1f / height));
            double skipDragPercent = 0.4;
            // The first 40% of the pull shows no arc. With height 100 and offset 70, dragPercent
            // is 0.7 and tensionPercent is (0.7 - 0.4) * 5 / 3 = 0.5, which gives a trim end of
            // min(0.8, 0.4) = 0.4 and an arrow scale of 0.5.
            float tensionPercent = (float) Math.max(dragPercent - skipDragPercent, 0d) * 5f / 3;
            // Overshoot past the height is capped at twice the height, then divided by the height
            // and by 4, giving a range of 0 to 0.5. With offset 200 and height 100 this is 0.25,
            // and tensionSlingshot is (0.25 - 0.0625) * 2 = 0.375.
            float tensionSlingshotPercent = Math.max(0, Math.min(Math.abs(offset) - height, height * 2f) / height) / 4;
            double tensionSlingshotPow = Math.pow(tensionSlingshotPercent, 2);
            float tensionSlingshot = (float) (tensionSlingshotPercent - tensionSlingshotPow) * 2;
            progressDrawable.showArrow(true);

            progressDrawable.setStartEndTrim(0, Math.min(PROGRESS_SCALE_LIMIT, PROGRESS_SCALE_LIMIT * tensionPercent));
            progressDrawable.setArrowScale(Math.min(1f, tensionPercent));
            // Continuing the offset-200 case, tensionPercent is 1, so the rotation is (0.75 + 0.4
            // - 0.25) * 0.5 = 0.45.
            progressDrawable.setProgressRotation((tensionSlingshot * 2 + (tensionPercent * 0.4f - 0.25f)) * 0.5f);

        }
        // The circle is laid out just above the top edge. It follows the finger until the offset
        // reaches circleSize and then moves at half speed: with circleSize 40, offset 30 gives 30
        // and offset 100 gives 70.
        circleView.setTranslationY(Math.min(offset, offset / 2f + circleSize / 2f));
        // The circle is fully opaque once the offset reaches a quarter of circleSize; with
        // circleSize 40, that is at offset 10.
        circleView.setAlpha(Math.min((float) 1, offset * 4f / circleSize));
    }

    /**
     * [初始化]
     *
     * @param kernel         核心接口 可以请求 作出各种改变
     * @param height         头部或者脚部的最终高度(一般是输入 onMeasure 方法计算的结果)
     * @param maxDragHeight ;
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        if (!showWave) {
            // 通知刷新头不偏移界面
            kernel.requestDefaultTranslationContentFor(this, false);
        }
        // In the layout editor preview, the header and the wave each take half the height, so a
        // static wave is drawn.
        if (isInEditMode()) {
            headerHeight = height / 2;
            waveHeight = headerHeight;
        }
    }

    /**
     * [监听状态改变]
     *
     * @param refreshLayout      refreshLayout
     * @param oldState 上一次的状态
     * @param newState 当前新的状态
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        state = newState;
        // A new pull undoes what onFinish changed: scale goes back to 1 and hasFinished is cleared.
        if (newState == RefreshState.PullDownToRefresh) {
            hasFinished = false;
            // Translation 0 puts the circle back above the top edge, where onLayout placed it.
            circleView.setVisibility(View.VISIBLE);
            circleView.setTranslationY(0);
            circleView.setScaleX(1f);
            circleView.setScaleY(1f);
        }
    }

    /**
     * [直接设置样式]
     *
     * @param mode MaterialHeader.SIZE_DEFAULT 和 MaterialHeader.SIZE_SMALL
     */
    public MaterialHeader setSizeMode(int mode) {
        // Other mode values leave the size unchanged.
        if (mode == SIZE_DEFAULT || mode == SIZE_SMALL) {
            circleSize = (int) getResources().getDimension(mode == SIZE_DEFAULT ? R.dimen.dp_56 : R.dimen.dp_40);
            // ImageView does nothing when it is given the same drawable again, so clearing it
            // first makes it pick up the sizes from updateSizes.
            circleView.setImageDrawable(null);
            progressDrawable.updateSizes(mode);
            circleView.setImageDrawable(progressDrawable);
        }
        return this;
    }

    /**
     * [设置进度颜色渐变动画]
     *
     * @param colors 颜色列表
     */
    public MaterialHeader setColorSchemeColors(@ColorInt int... colors) {
        progressDrawable.setColorSchemeColors(colors);
        return this;
    }

    /**
     * [设置进度颜色渐变动画]
     *
     * @param colorResIds 颜色列表
     */
    public MaterialHeader setColorSchemeResources(@ColorRes int... colorResIds) {
        final Context context = getContext();
        // Each resource id is resolved to a color int against the current context.
        int[] colorRes = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colorRes[i] = ContextCompat.getColor(context, colorResIds[i]);
        }
        return setColorSchemeColors(colorRes);
    }

    /**
     * [设置圆背景颜色]
     */
    public MaterialHeader setProgressBackgroundColorSchemeColor(@ColorInt int color) {
        circleView.setBackgroundColor(color);
        return this;
    }

    /**
     * [设置圆背景颜色]
     */
    public MaterialHeader setProgressBackgroundColorSchemeResource(@ColorRes int colorRes) {
        setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * [控制是否需要背景]
     */
    public MaterialHeader setFillEnabled(boolean enabled) {
        fillEnabled = enabled;
        return this;
    }

    /**
     * [布局位置]
     * 遍历子控件，调用子控件的layout方法。
     * <p>
     * {@link ViewGroup#onLayout(boolean, int, int, int, int)}
     * </p>
     *
     * @param changed 控件的位置是否已改变
     * @param l       子View的左边距，相对于父View
     * @param t       子View的上边距，相对于父View
     * @param r       子View的右边距，相对于父View
     * @param b       子View的下边距，相对于父View
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // circleView is the only child this class adds.
        if (getChildCount() == 0) {
            return;
        }
        final int width = getMeasuredWidth();
        final int childWidth = circleView.getMeasuredWidth();
        final int childHeight = circleView.getMeasuredHeight();
        // Editor preview: the circle is centered on headerHeight and shown with a full arrow and
        // arc.
        if (isInEditMode() && headerHeight > 0) {
            t = headerHeight - childHeight / 2;
            circleView.layout(width / 2 - childWidth / 2, t, width / 2 + childWidth / 2, t + childHeight);
            progressDrawable.showArrow(true);
            progressDrawable.setStartEndTrim(0,  0.8f);
            progressDrawable.setArrowScale(1);
            circleView.setAlpha(1f);
            circleView.setVisibility(View.VISIBLE);
        } else {
            // Normally the circle lies entirely above the top edge, hidden until onMoving's
            // translationY brings it down.
            circleView.layout(width / 2 - childWidth / 2, -childHeight, width / 2 + childWidth / 2, 0);
        }
    }

    /**
     * [测量视图]
     * <p>
     * {@link ViewGroup#onMeasure(int, int)}
     * </p>
     *
     * @param widthMeasureSpec  系统计算的精度，由父View给出建议。
     * @param heightMeasureSpec 系统计算的精度，由父View给出建议。
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The parent's sizes are taken as they are, whatever the spec mode, while the circle is
        // measured as an exact circleSize square.
        setMeasuredDimension(widthSize, heightSize);
        circleView.measure(MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY));

    }


    public MaterialHeader setShowWave(boolean showWave) {
        this.showWave = showWave;
        return this;
    }

}
