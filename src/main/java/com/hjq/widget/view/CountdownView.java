/*
 * A text view that counts down 60 seconds after start(), showing the remaining seconds and staying
 * disabled until the count ends. Being its own Runnable, it reposts itself each second on the
 * view's queue, and stop() or the last tick puts back the text saved at start.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 *    desc   : 验证码倒计时：start() 后每秒显示剩余秒数，期间不可点击，结束后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时总秒数 */
    private static final int TOTAL_SECOND = 60;
    /** 秒数单位文本 */
    private static final String TIME_UNIT = "S";

    /** 当前秒数 */
    private int currentSecond;
    /** 倒计时前的文本 */
    private CharSequence recordText;

    public CountdownView(@NonNull Context context) {
        super(context);
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时; a call while counting restarts from the full time.
     */
    public void start() {
        // Drops any pending tick so only one chain runs.
        removeCallbacks(this);
        // Saved only when idle, so restarting mid-count does not save a "37 S" label.
        if (currentSecond <= 0) {
            recordText = getText();
        }
        setEnabled(false);
        currentSecond = TOTAL_SECOND;
        // The first tick runs at once: it shows "60 S", then counts down one per second; one
        // second after "1 S" it reaches 0 and stop() runs.
        post(this);
    }

    /**
     * 结束倒计时
     */
    public void stop() {
        // The pending tick is cancelled and the count set to 0 so the next start() saves the text
        // again.
        removeCallbacks(this);
        currentSecond = 0;
        if (recordText != null) {
            setText(recordText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        if (currentSecond <= 0) {
            stop();
            return;
        }
        // Shows the value before decrementing, so the display runs from 60 down to 1.
        setText(currentSecond + " " + TIME_UNIT);
        currentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // 防止内存泄露
        removeCallbacks(this);
        // Pending ticks are dropped before detaching so none run on a detached view.
        super.onDetachedFromWindow();
    }
}
