/*
 * Draws a vertical column of index strings, each in an equal-height row, and turns touches into a
 * selected row. A down or move event picks the row under the finger, highlights it and reports its
 * index and text to the callback; lifting or cancelling clears the highlight. Measuring sizes each
 * row from the font at 1.4 times its line height. Drawing and touch handling both divide the
 * actual height evenly through getItemHeight, so touched rows always match drawn rows, even when
 * the view is stretched. setLetters replaces the list and resets the selection before measuring
 * again.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *    desc   : 字母索引条（A–Z、#）：按住或滑动到某个字母时回调它的下标和文字
 */
public class LetterNavBar extends View {

    /** 默认的索引 */
    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF50ADAD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String[] letters = DEFAULT_LETTERS;
    /** 当前按住的下标，-1 表示没有 */
    private int selectedIndex = -1;

    @Nullable
    private OnStrSelectCallBack callBack;

    public LetterNavBar(@NonNull Context context) {
        this(context, null);
    }

    public LetterNavBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterNavBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * 设置索引的文字
     */
    public void setLetters(@NonNull String[] letters) {
        // The array is stored as given, so later changes to its elements by the caller are seen by
        // onDraw and by touch handling. The selection is cleared because an old index could point
        // past the end of the new list.
        this.letters = letters;
        selectedIndex = -1;
        requestLayout();
        invalidate();
    }

    /**
     * 设置选中回调
     */
    public void setOnStrSelectCallBack(@Nullable OnStrSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Example: 12sp text at density 3 is 36px, so the wanted width is 72px plus padding. If
        // the font's ascent-to-descent span is 42px, each row is 58.8px, and the 27 default
        // entries ask for 1587px plus padding.
        float itemHeight = (metrics.descent - metrics.ascent) * 1.4f;
        int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * letters.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == selectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setFakeBoldText(i == selectedIndex);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Subtracting the average of ascent (negative) and descent moves the baseline down, so
            // the glyphs are centred vertically on centerY instead of sitting on it.
            canvas.drawText(letters[i], centerX, centerY - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    private float getItemHeight() {
        // This uses the laid-out height rather than the measured row size. max(1, …) avoids a
        // division by zero when the list is empty.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, letters.length);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: with paddingTop 10, row height 50 and y = 137, (127 / 50) truncates to
                // 2, the third entry. Touches above the first row or below the last are clamped to
                // the first or last index by the next line.
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                index = Math.max(0, Math.min(letters.length - 1, index));
                // The callback fires only when the row changes, so a drag within one row reports
                // once. An empty list clamps to index 0, which the length check then rejects.
                if (index != selectedIndex && letters.length > 0) {
                    selectedIndex = index;
                    invalidate();
                    if (callBack != null) {
                        callBack.onSelectStr(index, letters[index]);
                    }
                }
                // Returning true for ACTION_DOWN keeps the rest of the gesture's events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 字母选中回调
     */
    public interface OnStrSelectCallBack {

        /**
         * @param index         选中的下标
         * @param selectStr     选中的文字
         */
        void onSelectStr(int index, String selectStr);
    }
}
