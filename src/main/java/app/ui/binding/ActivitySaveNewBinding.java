/*
 * Wraps the save-new layout, whose root is a ConstraintLayout with no child views kept. Both
 * inflate methods end in bind, and callers may also pass an existing view to bind directly.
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

import java.util.Objects;

public final class ActivitySaveNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    private ActivitySaveNewBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySaveNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySaveNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // parent is used only for layout params. Attaching is done by hand below, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_save_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySaveNewBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming rootView. A root that is not a
        // ConstraintLayout fails with ClassCastException on the cast below.
        Objects.requireNonNull(rootView, "rootView");

        return new ActivitySaveNewBinding((ConstraintLayout) rootView);
    }
}
