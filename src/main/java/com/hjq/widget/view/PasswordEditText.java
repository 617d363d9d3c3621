/*
 * A password field whose right compound icon toggles between hidden and shown text. The
 * constructor forces password input and masking and installs a half-transparent icon; touches in
 * the icon's area switch the transformation method and icon alpha, and other touches go to the
 * outside listener kept by setOnTouchListener. The current state is read back from the
 * transformation method itself.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 *    desc   : 密码编辑框：默认隐藏密码，点击右侧图标切换显示 / 隐藏
 */
public class PasswordEditText extends AppCompatEditText implements View.OnTouchListener {

    /**
     * Null when the platform icon cannot be loaded; taps then go to the outside listener.
     */
    private final Drawable visibleDrawable;

    @Nullable
    private View.OnTouchListener touchListener;

    public PasswordEditText(@NonNull Context context) {
        this(context, null);
    }

    public PasswordEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in code, so these replace any input type or masking given in XML.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Mutated because this instance changes the icon's bounds and alpha.
        Drawable drawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        if (drawable != null) {
            drawable = drawable.mutate();
            int size = (int) (getTextSize() * 1.2f);
            drawable.setBounds(0, 0, size, size);
            // A half-transparent icon means the password is hidden.
            drawable.setAlpha(0x80);
        }
        visibleDrawable = drawable;
        // Left, top and bottom drawables from XML are kept; only the right slot gets the icon.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visibleDrawable, drawables[3]);
        // Through super, since the override only stores the outside listener.
        super.setOnTouchListener(this);
    }

    @Override
    public void setOnTouchListener(@Nullable View.OnTouchListener onTouchListener) {
        // Stored, not registered, so the icon handling stays installed.
        touchListener = onTouchListener;
    }

    /**
     * 密码是否正在显示
     */
    private boolean isPasswordVisible() {
        // Compared by identity with the shared instance, which the toggle is the only one here to
        // set.
        return getTransformationMethod() == HideReturnsTransformationMethod.getInstance();
    }

    /**
     * {@link View.OnTouchListener}
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        // Same right-edge strip as the icon: width minus right padding minus icon width.
        if (visibleDrawable != null && x > getWidth() - getPaddingRight() - visibleDrawable.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Saved because switching the transformation moves the cursor.
                int selection = getSelectionEnd();
                setTransformationMethod(isPasswordVisible()
                        ? PasswordTransformationMethod.getInstance()
                        : HideReturnsTransformationMethod.getInstance());
                // The transformation resets the cursor, so it is put back where it was.
                if (getText() != null && selection >= 0 && selection <= getText().length()) {
                    // Restored only when the old position still lies inside the text.
                    setSelection(selection);
                }
                // Full opacity while shown, 0x80 while hidden, read after the switch.
                visibleDrawable.setAlpha(isPasswordVisible() ? 0xFF : 0x80);
            }
            // All events in the icon area are consumed so the editor ignores them.
            return true;
        }
        return touchListener != null && touchListener.onTouch(view, event);
    }
}
