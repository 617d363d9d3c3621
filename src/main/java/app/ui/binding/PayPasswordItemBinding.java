/*
 * Wraps the pay_password_normal_item layout, whose root is a single AppCompatTextView. bind casts
 * the given root to that type and stores it twice, as the root and as the public text field. Both
 * therefore refer to the same view, and no id lookup happens.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class PayPasswordItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;
    @NonNull
    public final AppCompatTextView text;

    private PayPasswordItemBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPasswordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_password_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordItemBinding bind(@NonNull View rootView) {
        // The explicit check is needed because bind makes no findViewById call that would
        // otherwise fail first on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with a ClassCastException rather than with the
        // missing-view message.
        AppCompatTextView text = (AppCompatTextView) rootView;

        return new PayPasswordItemBinding((AppCompatTextView) rootView, text);
    }
}
