/*
 * Draws a load-more footer for a SmartRefreshLayout list: three colored dots that bob while
 * loading, or a centered no-more-data message once setNoMoreData(true) is received.
 * onStartAnimator records a start time and sets the animating flag. dispatchDraw derives each
 * dot's vertical offset from the time elapsed since then and keeps requesting redraws while the
 * flag holds. onFinish clears the flag and the start time. The color setters share the paint with
 * dispatchDraw, which sets its color again for every item it draws.
 */
package cn.jalvanex.pet.other;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import cn.jalvanex.pet.R;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public final class SmartBallPulseFooter extends SimpleComponent implements RefreshFooter {

    private final Paint paint;

    private final float spacing;
    /**
     * Width of the no-more-data string at 14sp, measured once so dispatchDraw can center it
     * horizontally.
     */
    private final float textWidth;

    private final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    private int accentColor = 0xFFEEEEEE;
    /**
     * Dots pick colors by index modulo the array length, so the one-entry array from
     * setPrimaryColor paints all three dots the same.
     */
    private int[] primaryColors = {0xFF30B399, 0xFFFF4600, 0xFF142DCC};
    private long startTime = 0;

    private boolean animating = false;
    /**
     * These flags let explicit setter calls take precedence over theme colors passed to
     * setPrimaryColors.
     */
    private boolean primaryColorSet;
    private boolean accentColorSet;
    private boolean noMoreData;

    public SmartBallPulseFooter(Context context) {
        this(context, null);
    }

    public SmartBallPulseFooter(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        setMinimumHeight((int) getResources().getDimension(R.dimen.dp_60));

        paint = new Paint();
        paint.setColor(-0x1);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        mSpinnerStyle = SpinnerStyle.Translate;

        spacing = getResources().getDimension(R.dimen.dp_2);
        paint.setTextSize(getResources().getDimension(R.dimen.sp_14));
        textWidth = paint.measureText(getContext().getString(R.string.common_no_more_data));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        final float textSize = paint.getTextSize();
        if(noMoreData){
            paint.setColor(0xFF898989);
            // The y argument is the text baseline, placed at (height - textSize) / 2.
            canvas.drawText(getContext().getString(R.string.common_no_more_data),(width-textWidth)/2,(height-textSize)/2,paint);
        }else{
            final float padding = spacing;
            // Worked example for a 1080 by 180 pixel footer with 6px spacing: size 168, radius 24,
            // step 54. Dot centers then sit at x 486, 540 and 594, each drawn with radius 8.
            final float size = (Math.min(width, height) - padding *2);
            final float radius = size / 7;
            final float max = radius*2+padding;
            float cx = width / 2f - max;
            final float cy = height / 2f;
            final long now = System.currentTimeMillis();

            for (int i = 0, len = 3; i < len; i++) {

                final long dt = now - startTime;
                final long duration = 750;
                // Each dot starts 120ms after the previous one and loops every 750ms. At dt 1000
                // the first dot has offset 880, giving percent 130/750, about 0.17. Until its
                // delay has passed, a dot stays at percent 0.
                long offset = dt - (120 * (i + 1));
                float percent = offset > 0 ? offset % duration / (float) duration : 0;
                float y = interpolator.getInterpolation(percent);

                canvas.save();
                // The first half of the cycle moves from 10px above center (y 0) to 3px above (y
                // 0.5); the second half runs from 3px below to 10px below (y 1).
                if (y < 0.5) {
                    canvas.translate(cx, cy - 10 * (1 - y * 2 * 0.7f));
                } else {
                    canvas.translate(cx, cy + 10 * (y * 2 * 0.7f - 0.4f));
                }
                paint.setColor(primaryColors[i % primaryColors.length]);
                canvas.drawCircle(0, 0, radius/3, paint);
                canvas.restore();
                cx += radius*2+padding;
            }
        }
        // Redraws every frame while loading; the loop stops once onFinish() clears the flag.
        if (animating) {
            postInvalidate();
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // The guard keeps a repeated start from resetting startTime mid-animation.
        if (animating) {
            return;
        }
        invalidate();
        animating = true;
        startTime = System.currentTimeMillis();
    }
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        animating = false;
        startTime = 0;
        paint.setColor(accentColor);
        return 0;
    }

    public SmartBallPulseFooter setPrimaryColor(@ColorInt int color) {
        primaryColors = new int[]{color};
        primaryColorSet = true;
        if (animating) {
            paint.setColor(color);
        }
        return this;
    }

    public SmartBallPulseFooter setAccentColor(@ColorInt int color) {
        accentColor = color;
        accentColorSet = true;
        if (!animating) {
            paint.setColor(color);
        }
        return this;
    }

    public SmartBallPulseFooter setSpinnerStyle(SpinnerStyle mode) {
        mSpinnerStyle = mode;
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return true;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Theme colors apply only when no explicit color was set and at least two are given. The
        // flag is reset afterwards, so later theme changes can still apply.
        if (!primaryColorSet && colors.length > 1) {
            setPrimaryColor(colors[0]);
            primaryColorSet = false;
        }

        if (!accentColorSet) {
            if (colors.length > 1) {
                setAccentColor(colors[1]);
            } else if (colors.length > 0) {
                // With a single color, the accent becomes translucent white composited over it.
                setAccentColor(ColorUtils.compositeColors(0x99FFFFFF, colors[0]));
            }
            accentColorSet = false;
        }
    }
}
