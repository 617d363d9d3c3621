/*
 * Draws a pill-shaped on/off switch itself: a rounded track in one of two colours and a white
 * round thumb at the left or right end. A click toggles the checked flag through performClick, and
 * setChecked redraws only on a real change. onDraw derives all geometry from the view's current
 * size minus padding on every pass. The preferred size is a fixed dp size converted with the
 * screen density.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *    desc   : 开关按钮：点击切换选中状态，选中时滑块在右侧、底色高亮
 */
public class SwitchButton extends View implements Checkable {

    /** 默认宽高（dp） */
    private static final int DEFAULT_WIDTH = 51;
    private static final int DEFAULT_HEIGHT = 31;

    private static final int CHECKED_COLOR = 0xFF51D367;
    private static final int UNCHECKED_COLOR = 0xFFE3E3E3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private boolean checked;

    public SwitchButton(@NonNull Context context) {
        this(context, null);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Made clickable so that taps reach performClick, the only path that toggles on touch.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggling before super means an OnClickListener already reads the new checked value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early, so no drawable state refresh or redraw happens.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The dp size plus padding is only the wish. resolveSize keeps it when unspecified, caps
        // it at an AT_MOST limit and gives way to an EXACTLY size. At density 3 with no padding
        // the wish is 153 by 93 px.
        int width = resolveSize((int) (DEFAULT_WIDTH * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Using half the track height as the corner radius turns both ends into semicircles.
        float radius = trackRect.height() / 2;

        // 底色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
        if (!isEnabled()) {
            // Halves the track's opacity when disabled. The later setColor for the thumb sets full
            // alpha again, so the thumb itself is not dimmed.
            paint.setAlpha(0x80);
        }
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        // 滑块
        float inset = radius * 0.1f;
        // The thumb's centre sits one radius in from the chosen end, so it fills that semicircle;
        // the inset of a tenth of the radius leaves a ring of track around it. For a 93 px tall
        // track: radius 46.5, inset 4.65, thumb radius 41.85.
        float centerX = checked ? trackRect.right - radius : trackRect.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, trackRect.centerY(), radius - inset, paint);
    }
}
