/* Stand-in for the TitleBar library (com.hjq.bar): the default light style (white bar, black text, grey line, black back arrow). */
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * White bar with black title and side texts, a light grey line under it and a black back arrow.
 */
public class LightBarStyle extends CommonBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(0xFFFFFFFF);
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return new ArrowDrawable(0xFF222222, dp2px(context, 24), dp2px(context, 2));
    }

    @Override
    public Drawable getLineDrawable(Context context) {
        return new ColorDrawable(0xFFECECEC);
    }

    @Override
    public boolean isLineVisible(Context context) {
        return true;
    }

    @Override
    protected int getTitleColor(Context context) {
        return 0xFF222222;
    }

    @Override
    protected int getLeftTitleColor(Context context) {
        return 0xFF666666;
    }

    @Override
    protected int getRightTitleColor(Context context) {
        return 0xFF666666;
    }

    /**
     * A left-pointing chevron drawn with a path, standing in for the library's back-arrow image.
     */
    static final class ArrowDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        ArrowDrawable(int color, int size, int strokeWidth) {
            this.size = size;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float width = bounds.width();
            float height = bounds.height();
            path.reset();
            path.moveTo(bounds.left + width * 0.62f, bounds.top + height * 0.22f);
            path.lineTo(bounds.left + width * 0.34f, bounds.top + height * 0.5f);
            path.lineTo(bounds.left + width * 0.62f, bounds.top + height * 0.78f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
