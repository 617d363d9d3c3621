/*
 * Wraps the activity_mask2 layout, whose root is a ConstraintLayout with no child views looked up,
 * so the binding holds only that root. Callers either inflate the layout through inflate, which
 * passes the new tree to bind, or hand an existing view to bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class ActivityMask2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityMask2Binding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMask2Binding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message "rootView". A non-null view
        // that is not a ConstraintLayout fails at the cast below with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityMask2Binding((ConstraintLayout) view);
    }

    @NonNull
    public static ActivityMask2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMask2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mask2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
