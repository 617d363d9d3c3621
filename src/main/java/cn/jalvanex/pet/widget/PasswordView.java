/*
 * Draws a row of six equal boxes as an outlined rectangle split by five vertical lines, and fills
 * the first N boxes with a dot. N is the entered-digit count set by setPassWordLength. The view
 * keeps no digits itself: the caller passes only a count, which is clamped to 0..6, and each
 * change redraws.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *    desc   : 支付密码框：一排 6 个格子，已输入的位数显示为圆点
 */
public class PasswordView extends View {

    /** 密码位数 */
    private static final int PASSWORD_COUNT = 6;

    private static final int STROKE_COLOR = 0xFFECECEC;
    private static final int DOT_COLOR = 0xFF333333;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF borderRect = new RectF();

    /** 已输入的密码位数 */
    private int passwordLength;

    public PasswordView(@NonNull Context context) {
        this(context, null);
    }

    public PasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(STROKE_COLOR);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(DOT_COLOR);
    }

    /**
     * 设置已输入的密码位数（超出范围的值按 0 和密码位数处理）
     */
    public void setPassWordLength(int length) {
        // Example: -2 becomes 0 and 9 becomes 6, so onDraw never draws more dots than there are
        // boxes.
        passwordLength = Math.max(0, Math.min(PASSWORD_COUNT, length));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Each box wants 44dp square; at density 3 that is 132px, so the wanted size is 792 by 132
        // plus padding, which resolveSize then fits to the parent's spec.
        int itemSize = (int) (44 * density);
        int width = resolveSize(itemSize * PASSWORD_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by half the stroke width because a stroke is centred on its path;
        // without the inset, half of the outer border would fall outside the padded area.
        float half = strokePaint.getStrokeWidth() / 2;
        borderRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // The box width comes from the actual width, not the 44dp request, so the boxes stretch or
        // shrink to whatever size the layout gives.
        float itemWidth = borderRect.width() / PASSWORD_COUNT;

        // 外框和分割线
        canvas.drawRect(borderRect, strokePaint);
        for (int i = 1; i < PASSWORD_COUNT; i++) {
            float x = borderRect.left + itemWidth * i;
            canvas.drawLine(x, borderRect.top, x, borderRect.bottom, strokePaint);
        }

        // 已输入的圆点
        float radius = Math.min(itemWidth, borderRect.height()) / 8;
        // Dots go in boxes 0 to passwordLength-1, each centred in its box. The radius above is an
        // eighth of the smaller box side, so the dots stay inside their boxes; for example, 132 by
        // 130 boxes give a radius of 16.25.
        for (int i = 0; i < passwordLength; i++) {
            canvas.drawCircle(borderRect.left + itemWidth * i + itemWidth / 2, borderRect.centerY(), radius, dotPaint);
        }
    }
}
