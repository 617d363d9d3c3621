/*
 * An ImageView that, when marked as a long picture, draws a small text label on a rounded
 * background in its bottom-right corner, over the image. setLongPic stores the flag and redraws
 * only when it changes. onDraw lays out the label from the current size, padding and screen
 * density on every pass.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 *    desc   : 图片控件：长图在右下角显示“长图”标识
 */
public class MyImageView extends AppCompatImageView {

    /** 标识文字 */
    private static final String LONG_PIC_TEXT = "长图";

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF labelRect = new RectF();

    /** 是否是长图 */
    private boolean longPic;

    public MyImageView(@NonNull Context context) {
        this(context, null);
    }

    public MyImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        // 10 is multiplied by the density, so the text size is 10dp and does not follow the user's
        // font scale.
        textPaint.setTextSize(10 * density);
        backgroundPaint.setColor(0x80000000);
    }

    /**
     * 设置是否显示长图标识
     */
    public void setLongPic(boolean longPic) {
        // invalidate is skipped when the flag is unchanged.
        if (this.longPic == longPic) {
            return;
        }
        this.longPic = longPic;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!longPic) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float margin = 4 * density;
        float padding = 3 * density;
        float textWidth = textPaint.measureText(LONG_PIC_TEXT);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;

        // The label's right and bottom edges sit 4dp inside the padding. Its width is the text
        // plus 3dp on each side, and its height is the text line plus 3dp. Example at density 2 in
        // a 300x200 view with no padding, with text 40px wide and 26px tall: the rect runs from
        // (240,160) to (292,192).
        float right = getWidth() - getPaddingRight() - margin;
        float bottom = getHeight() - getPaddingBottom() - margin;
        labelRect.set(right - textWidth - padding * 2, bottom - textHeight - padding, right, bottom);
        canvas.drawRoundRect(labelRect, padding, padding, backgroundPaint);
        // The baseline sits half the padding plus the descent above the rect's bottom, so the text
        // line is centred vertically with half the padding above and below it.
        canvas.drawText(LONG_PIC_TEXT, labelRect.left + padding, labelRect.bottom - padding / 2 - metrics.descent, textPaint);
    }
}
