/*
 * Wraps the inflated activity_mask layout, whose root must be a RelativeLayout, and exposes only
 * that root. No child views are looked up. Both inflate overloads end in bind, which casts
 * whatever view it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class ActivityMaskBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private ActivityMaskBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaskBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters.
        // Attaching is then done by hand below, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaskBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityMaskBinding((RelativeLayout) rootView);
    }
}
