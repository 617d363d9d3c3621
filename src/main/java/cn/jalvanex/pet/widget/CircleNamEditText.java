/*
 * An edit text that keeps a fixed suffix character at the end of any non-empty text and holds the
 * cursor in front of it. onTextChanged re-appends the suffix when non-empty text lacks it, and
 * onSelectionChanged collapses any selection that reaches the suffix. The wrapped input connection
 * routes single-character input-method backspaces through key events, so a delete that would leave
 * only the suffix clears the field instead.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import org.jetbrains.annotations.NotNull;

public class CircleNamEditText extends AppCompatEditText {

    public CircleNamEditText(@NonNull @NotNull Context context) {
        super(context);
    }

    public CircleNamEditText(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleNamEditText(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the connection the base class builds, so every input-method edit passes through
        // the overrides below.
        return new CircleInputConnection(super.onCreateInputConnection(outAttrs), true, this);
    }

    public class CircleInputConnection extends InputConnectionWrapper {

        private final EditText editor;

        public CircleInputConnection(InputConnection target, boolean mutable,
                                     CircleNamEditText targetView) {
            super(target, mutable);
            editor = targetView;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // a single-character backspace is turned into DEL key events
            if (beforeLength == 1 && afterLength == 0) {
                // Both events go through this wrapper's sendKeyEvent, so the length-2 check also
                // runs for input-method backspaces; because of the short-circuit, the UP event is
                // sent only if the DOWN one succeeded.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (CircleNamEditText.this.getText() != null && (CircleNamEditText.this.getText() + "").length() == 2) {
                    CircleNamEditText.this.setText("");
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (getText() != null && getText().length() >= 1) {
            // With length 5, a cursor at 5 or 4 is set to 4, just before the suffix; a range
            // selection ending there collapses to that point.
            if (selEnd >= getText().length() - 1)
                setSelection(getText().length() - 1);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (getText() != null && getText().length() >= 1)
            if (!(getText() + "").endsWith("\u5708")) {
                // The append fires onTextChanged again, which now finds the suffix and stops.
                getText().append("\u5708");
                setSelection(getText().length() - 1);
            }
    }
}
