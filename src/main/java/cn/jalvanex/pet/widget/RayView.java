/*
 * Animates a horizontal gradient line that sweeps from the top to the bottom of this view's padded
 * area every two seconds. The view also keeps a FinderView's window rectangle aligned with its own
 * bounds. The window is pushed after every layout, and also when the FinderView is set on a view
 * that is already laid out; this view's window position is converted into the FinderView's
 * coordinates. startScan creates a fresh repeating animator whose updates store the fraction and
 * redraw. stopScan, which also runs on detach, cancels it, and onDraw draws nothing while no
 * animator exists.
 */
package cn.jalvanex.pet.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *    desc   : 扫码框里上下移动的扫描线；它自己所在的区域就是扫码框，布局后把这个区域告诉 FinderView
 */
public class RayView extends View {

    /** 默认边长（dp） */
    private static final int DEFAULT_SIZE = 300;
    /** 扫一遍的时长（毫秒） */
    private static final long SCAN_DURATION = 2000;
    private static final int RAY_COLOR = 0xFF50ADAD;

    private final Paint rayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused buffers for getLocationInWindow, so layout passes do not allocate.
     */
    private final int[] location = new int[2];
    private final int[] finderLocation = new int[2];

    @Nullable
    private FinderView finderView;
    @Nullable
    private ValueAnimator scanAnimator;
    /** 扫描线的位置（0 ~ 1） */
    private float rayFraction;

    public RayView(@NonNull Context context) {
        this(context, null);
    }

    public RayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置遮罩层，它的窗口跟随这个控件的位置和大小
     */
    public void setFinderView(@Nullable FinderView finderView) {
        this.finderView = finderView;
        // Before the first layout the size and position are unknown; onLayout pushes the frame
        // once they exist.
        if (isLaidOut()) {
            updateFinderFrame();
        }
    }

    /**
     * 开始扫描动画
     */
    public void startScan() {
        // Any running animator is cancelled first, so two animators never drive rayFraction at
        // once.
        stopScan();
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(SCAN_DURATION);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener(animation -> {
            rayFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        scanAnimator.start();
    }

    /**
     * 停止扫描动画
     */
    public void stopScan() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            // Setting the field to null is what stops onDraw from drawing the line, and invalidate
            // clears the last frame.
            scanAnimator = null;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE * getResources().getDisplayMetrics().density);
        // The view asks for a 300dp square, for example 900px at density 3; resolveSize lets an
        // exact or smaller parent spec win.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs on every layout pass, whatever the changed flag says, so the finder window
        // follows each new position and size.
        updateFinderFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient spans x from 0 to w and is rebuilt on every size change. ANDing with
        // 0x00FFFFFF keeps the colour channels but sets alpha to 0 for the faded ends.
        super.onSizeChanged(w, h, oldw, oldh);
        // 两头透明、中间实色的扫描线
        rayPaint.setShader(new LinearGradient(0, 0, w, 0,
                new int[]{RAY_COLOR & 0x00FFFFFF, RAY_COLOR, RAY_COLOR & 0x00FFFFFF},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
    }

    /**
     * 把这个控件相对遮罩层的区域设置为扫码窗口
     */
    private void updateFinderFrame() {
        if (finderView == null) {
            return;
        }
        getLocationInWindow(location);
        finderView.getLocationInWindow(finderLocation);
        // Both locations are in window coordinates, so their difference is this view's offset
        // inside the FinderView. Example: this view at (90, 400) and the finder at (0, 100) give a
        // frame from (90, 300) to (90 + width, 300 + height).
        int left = location[0] - finderLocation[0];
        int top = location[1] - finderLocation[1];
        finderView.setWindowFrame(left, top, left + getWidth(), top + getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scanAnimator == null) {
            return;
        }
        float rayHeight = 2 * getResources().getDisplayMetrics().density;
        // The line's top moves from the top padding down to rayHeight above the bottom padding, so
        // at fraction 1 it ends flush with the content bottom. Example: height 900 with no
        // padding, and 2dp at density 3 is 6px, so fraction 0.5 gives y = 447.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - rayHeight) * rayFraction;
        canvas.drawRect(getPaddingLeft(), y, getWidth() - getPaddingRight(), y + rayHeight, rayPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This stops the infinite animator, so it does not keep invalidating a detached view.
        stopScan();
        super.onDetachedFromWindow();
    }
}
