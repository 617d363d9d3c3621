/* Stand-in for the zhpan indicator library (com.zhpan.indicator): the round-dot page indicator shown under a banner. */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zhpan.indicator.base.BaseIndicatorView;
import com.zhpan.indicator.option.IndicatorOptions;

/**
 * Draws one dot per page in a row; the current page's dot has the checked colour and size. With
 * one page or none nothing is drawn.
 */
public class IndicatorView extends BaseIndicatorView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics());
        getIndicatorOptions().setSliderWidth(8 * dp, 8 * dp);
        getIndicatorOptions().setSliderGap(8 * dp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions options = getIndicatorOptions();
        float maxWidth = Math.max(options.getNormalSliderWidth(), options.getCheckedSliderWidth());
        int pageSize = options.getPageSize();
        int width = pageSize <= 0 ? 0
                : (int) (maxWidth * pageSize + options.getSliderGap() * (pageSize - 1));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) maxWidth + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        IndicatorOptions options = getIndicatorOptions();
        int pageSize = options.getPageSize();
        if (pageSize <= 1) {
            return;
        }
        float maxWidth = Math.max(options.getNormalSliderWidth(), options.getCheckedSliderWidth());
        float centerY = getHeight() / 2f;
        // Only circles are drawn, each at its whole position, and the slide progress is ignored,
        // so nothing moves between dots; the library's indicator also has dash and round-rect
        // styles and slide modes that animate the change.
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == options.getCurrentPosition();
            float radius = (checked ? options.getCheckedSliderWidth() : options.getNormalSliderWidth()) / 2f;
            float centerX = getPaddingLeft() + maxWidth / 2f + i * (maxWidth + options.getSliderGap());
            mPaint.setColor(checked ? options.getCheckedSliderColor() : options.getNormalSliderColor());
            canvas.drawCircle(centerX, centerY, radius, mPaint);
        }
    }
}
