/*
 * Binding for pay_password_delete_item that exposes only its FrameLayout root; with no child views
 * to resolve, bind checks the root for null and wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class PayPasswordDeleteItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private PayPasswordDeleteItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPasswordDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordDeleteItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflater returns this item's root, which bind casts. A
        // requested attach is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.pay_password_delete_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordDeleteItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new PayPasswordDeleteItemBinding((FrameLayout) rootView);
    }
}
