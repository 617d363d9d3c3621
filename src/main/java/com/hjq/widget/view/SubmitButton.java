/*
 * Replaces a button's label with drawn status marks: a spinning three-quarter arc while a submit
 * runs, a tick on success, and a cross on failure that can fall back to the normal label after a
 * delay. Every public call goes through changeState. It cancels any pending reset and any running
 * spin, disables the button when leaving the normal state, and restores the remembered enabled
 * flag when returning to it. onDraw reads only buttonState and startAngle, so animator frames and
 * state changes just set fields and invalidate. Detaching from the window drops the pending reset
 * and stops the endless animator.
 */
package com.hjq.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 *    desc   : 带提交状态的按钮：进度（转圈）、成功（打勾）、失败（打叉，延迟后恢复）
 */
public class SubmitButton extends AppCompatButton {

    /** 无状态 */
    private static final int STATE_NONE = 0;
    /** 加载中状态 */
    private static final int STATE_PROGRESS = 1;
    /** 提交成功状态 */
    private static final int STATE_SUCCEED = 2;
    /** 提交失败状态 */
    private static final int STATE_ERROR = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Path path = new Path();
    /**
     * One shared instance, so that removeCallbacks can find and drop the exact task that showError
     * posted.
     */
    private final Runnable resetRunnable = this::reset;

    /** 当前按钮状态 */
    private int buttonState = STATE_NONE;
    /** 转圈动画 */
    @Nullable
    private ValueAnimator progressAnimator;
    /** 当前圆弧的起始角度 */
    private float startAngle;
    /** 进入提交状态前是否可点击 */
    private boolean enabledBeforeSubmit = true;

    public SubmitButton(@NonNull Context context) {
        this(context, null);
    }

    public SubmitButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    /**
     * Defaults to the platform button style attribute, so an instance built from code looks like a
     * regular button.
     */
    public SubmitButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 显示进度状态
     */
    public void showProgress() {
        // A second call while spinning keeps the running animator instead of stacking another one
        // on top.
        if (buttonState == STATE_PROGRESS) {
            return;
        }
        // changeState must run first because it cancels and clears progressAnimator; an animator
        // built before this call would be stopped at once.
        changeState(STATE_PROGRESS);
        // One full turn per second, linear and endless; each frame stores the angle and redraws,
        // so the arc's start walks from 0 to 360 and wraps.
        progressAnimator = ValueAnimator.ofFloat(0, 360);
        progressAnimator.setDuration(1000);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(animation -> {
            startAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        progressAnimator.start();
    }

    /**
     * 显示成功状态
     */
    public void showSucceed() {
        // The tick stays, and the button stays disabled, until reset or another state call
        // replaces it.
        changeState(STATE_SUCCEED);
    }

    /**
     * 显示错误状态
     *
     * @param delay 错误状态显示多久后恢复（毫秒），0 表示不恢复
     */
    public void showError(long delay) {
        changeState(STATE_ERROR);
        // With a delay of 0 or below nothing is posted, and the cross stays until another call. A
        // repeated showError first drops the earlier reset inside changeState, so only the latest
        // delay counts.
        if (delay > 0) {
            postDelayed(resetRunnable, delay);
        }
    }

    /**
     * 重置按钮状态
     */
    public void reset() {
        changeState(STATE_NONE);
    }

    private void changeState(int state) {
        removeCallbacks(resetRunnable);
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // Only the normal state takes clicks, so a running submit cannot be started twice; back in
        // the normal state the button gets the enabled state it had before.
        if (buttonState == STATE_NONE && state != STATE_NONE) {
            // The flag is captured only when leaving the normal state, so moving between progress,
            // success and error keeps the value from before the first of them. For example, a
            // button that was disabled before showProgress is still disabled after reset.
            enabledBeforeSubmit = isEnabled();
            setEnabled(false);
        } else if (buttonState != STATE_NONE && state == STATE_NONE) {
            setEnabled(enabledBeforeSubmit);
        }
        buttonState = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In the normal state the superclass draws the label. In every other state it is skipped,
        // so the marks below take the text's place.
        if (buttonState == STATE_NONE) {
            super.onDraw(canvas);
            return;
        }

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The mark fits in half of the shorter side. A 200 by 100 px button gives centre (100,
        // 50), radius 25 and a stroke of max(2, 25/6), about 4.2 px.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        // The current text colour follows the button's state, and the button is disabled in every
        // non-normal state, so any disabled colour in its text colour list is the one used.
        paint.setColor(getCurrentTextColor());
        paint.setStrokeWidth(Math.max(2f, radius / 6f));

        switch (buttonState) {
            case STATE_PROGRESS:
                arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                // A 270 degree sweep leaves a 90 degree gap that rotates with startAngle.
                canvas.drawArc(arcRect, startAngle, 270, false, paint);
                break;
            case STATE_SUCCEED:
                path.reset();
                // With the example numbers the tick runs from (75, 50) to (91.7, 66.7) to (125,
                // 33.3); screen y grows downward, so the middle point is the low corner.
                path.moveTo(centerX - radius, centerY);
                path.lineTo(centerX - radius / 3f, centerY + radius * 2f / 3f);
                path.lineTo(centerX + radius, centerY - radius * 2f / 3f);
                canvas.drawPath(path, paint);
                break;
            case STATE_ERROR:
                // Two diagonals of a square twice half wide, centred on the button; a radius of 25
                // gives half about 16.7.
                float half = radius * 2f / 3f;
                canvas.drawLine(centerX - half, centerY - half, centerX + half, centerY + half, paint);
                canvas.drawLine(centerX + half, centerY - half, centerX - half, centerY + half, paint);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The button keeps its state here. Only the queued reset and the endless animator, which
        // would otherwise go on invalidating, are dropped.
        removeCallbacks(resetRunnable);
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
