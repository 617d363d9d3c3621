/*
 * A text view that hides itself as GONE while it has no text and becomes VISIBLE when text is set.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 *    desc   : 智能显示的 TextView：没有文字时自动隐藏，设置文字后自动显示
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(@NonNull Context context) {
        this(context, null);
    }

    public SmartTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The platform text view style keeps theme and XML styling as for a normal TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SmartTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The text from XML is applied by the super constructor, so the state is set once more here.
        refreshVisibility();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Each text change through this overload rechecks visibility.
        refreshVisibility();
    }

    /**
     * Gone without text, visible with text; a view that is only INVISIBLE keeps its state.
     */
    private void refreshVisibility() {
        // Null and empty text both count as empty.
        if (TextUtils.isEmpty(getText())) {
            // Visibility is only set when it differs, avoiding needless relayouts.
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
        } else if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }
}
