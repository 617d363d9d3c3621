/*
 * Wraps an inflated activity_qqdata layout whose root is a ConstraintLayout and which exposes no
 * child views, so binding is only a null check and a cast. Callers either inflate through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated view straight
 * to bind.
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

public final class ActivityQqdataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private ActivityQqdataBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityQqdataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQqdataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from the parent
        // without attaching; attaching happens below only when asked, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_qqdata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQqdataBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type fails
        // here with ClassCastException.
        return new ActivityQqdataBinding((ConstraintLayout) rootView);
    }
}
