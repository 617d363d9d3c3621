/*
 * A numeric EditText that paints each typed digit inside its own rounded box, one box per digit.
 * The constructor reads the digit count from a resource, caps input at that many digits, and turns
 * off the caret, selection and default background. It then registers the view as its own
 * TextWatcher. onSelectionChanged keeps the caret pinned to the end. onMeasure sizes the view to
 * fit the row of boxes, onDraw paints the boxes and digits, and afterTextChanged passes every
 * change, and the finished code, on to one optional listener.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import cn.jalvanex.pet.R;

/**
 *    desc   : 短信验证码输入框：一个数字一个方框（位数取 R.integer.sms_code_length），
 *             每次输入回调 onCodeChanged，输满后回调 onCodeFinish
 */
public class VerificationCodeView extends AppCompatEditText implements TextWatcher {

    /**
     * ARGB colours. BORDER_COLOR is used for every box except the one that will take the next
     * digit, which gets FOCUS_COLOR while the view has focus.
     */
    private static final int BORDER_COLOR = 0xFFDDDDDD;
    private static final int FOCUS_COLOR = 0xFF50ADAD;
    private static final int TEXT_COLOR = 0xFF333333;

    /** 验证码位数 */
    private final int codeLength;

    /**
     * Both paints and the rectangle are created once and reused by every onDraw call; boxRect is
     * reset for each box in the loop.
     */
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint codePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boxRect = new RectF();

    @Nullable
    private OnCodeFinishListener listener;

    public VerificationCodeView(@NonNull Context context) {
        this(context, null);
    }

    public VerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read once, so the length filter, the measured width, the drawn boxes and the completion
        // check all use the same count for the life of the view.
        codeLength = getResources().getInteger(R.integer.sms_code_length);
        float density = getResources().getDisplayMetrics().density;

        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Typed or pasted text is cut to codeLength characters, so afterTextChanged never sees
        // more than codeLength characters and onDraw never has a digit without a box.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        setGravity(Gravity.CENTER);
        // With the default background gone, the boxes drawn in onDraw are the only frame around
        // the input.
        setBackground(null);

        boxPaint.setStyle(Paint.Style.STROKE);
        // A 1dp stroke; for example, at density 3 this is a 3px line.
        boxPaint.setStrokeWidth(density);
        codePaint.setColor(TEXT_COLOR);
        codePaint.setTextAlign(Paint.Align.CENTER);
        // The size is in sp, so the digits follow the user's font scale setting while the boxes
        // stay in dp.
        codePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        codePaint.setFakeBoldText(true);

        // Every edit, including clear(), reaches afterTextChanged below.
        addTextChangedListener(this);
    }

    /**
     * 设置输入监听
     */
    public void setOnCodeFinishListener(@Nullable OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 清空已输入的验证码
     */
    public void clear() {
        // The listener gets onCodeChanged with an empty string; onCodeFinish does not fire,
        // because the length is then 0.
        setText("");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are only typed or deleted at the end.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // setSelection calls onSelectionChanged again, this time with both ends at the length,
            // so the check fails and the recursion stops.
            setSelection(getText().length());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text layout is still built by the EditText; only the size is the boxes' size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example with 6 digits at density 3: boxSize is 135px and spacing is 30px. The wanted
        // width is 135*6 + 30*5 = 960px plus horizontal padding. resolveSize then lets an exact or
        // at-most parent spec win.
        float density = getResources().getDisplayMetrics().density;
        int boxSize = (int) (45 * density);
        int spacing = (int) (10 * density);
        int width = resolveSize(boxSize * codeLength + spacing * (codeLength - 1)
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(boxSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text itself is not drawn by the EditText; each digit goes into its own box, in view
        // coordinates whatever the field has scrolled.
        canvas.translate(getScrollX(), getScrollY());
        float density = getResources().getDisplayMetrics().density;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float spacing = 10 * density;
        // The box is as large as the tighter limit allows. Example with 6 digits, density 3,
        // content 900x200: (900 - 150) / 6 = 125, and min(200, 125) = 125.
        float boxSize = Math.min(contentHeight, (contentWidth - spacing * (codeLength - 1)) / codeLength);
        // Continuing the example, totalWidth is 125*6 + 150 = 900, so left is the left padding and
        // top is the top padding plus (200 - 125) / 2 = 37.5.
        float totalWidth = boxSize * codeLength + spacing * (codeLength - 1);
        float left = getPaddingLeft() + (contentWidth - totalWidth) / 2;
        float top = getPaddingTop() + (contentHeight - boxSize) / 2;

        CharSequence code = getText() == null ? "" : getText();
        Paint.FontMetrics metrics = codePaint.getFontMetrics();
        for (int i = 0; i < codeLength; i++) {
            float boxLeft = left + i * (boxSize + spacing);
            boxRect.set(boxLeft, top, boxLeft + boxSize, top + boxSize);
            // The highlighted box holds the next digit. With 3 of 6 typed it is box 3. With all 6
            // typed, min(6, 5) keeps it on the last box.
            boolean current = isFocused() && i == Math.min(code.length(), codeLength - 1);
            boxPaint.setColor(current ? FOCUS_COLOR : BORDER_COLOR);
            canvas.drawRoundRect(boxRect, 4 * density, 4 * density, boxPaint);
            if (i < code.length()) {
                // Ascent is negative, so subtracting half of ascent plus descent centres the
                // glyph. For example, ascent -50 and descent 14 put the baseline 18px below the
                // box centre.
                canvas.drawText(String.valueOf(code.charAt(i)), boxRect.centerX(),
                        boxRect.centerY() - (metrics.ascent + metrics.descent) / 2, codePaint);
            }
        }
    }

    /**
     * {@link TextWatcher}
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Without a listener, edits only trigger redraws.
        if (listener == null) {
            return;
        }
        String content = s.toString();
        listener.onCodeChanged(this, content);
        // onCodeFinish always comes after onCodeChanged for the same text, and fires again each
        // time the text reaches full length, for example after a delete and a retype.
        if (content.length() == codeLength) {
            listener.onCodeFinish(this, content);
        }
    }

    /**
     * 验证码输入监听
     */
    public interface OnCodeFinishListener {

        /**
         * 文本改变
         */
        void onCodeChanged(View view, String content);

        /**
         * 输入完成
         */
        void onCodeFinish(View view, String content);
    }
}
