/*
 * Wraps an inflated copy_fragment tree whose only exposed view is its LinearLayout root, so bind
 * has no child lookups to perform and fails only on a null or wrongly typed view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalvanex.pet.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link R.layout#copy_fragment}
 */
public final class CopyFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * With no child views, the root is the whole state of the binding.
     */
    private CopyFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CopyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CopyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.copy_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CopyFragmentBinding bind(@NonNull View rootView) {
        // @NonNull does not enforce anything at runtime, so a null view is rejected here
        // explicitly instead of being wrapped.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new CopyFragmentBinding((LinearLayout) rootView);
    }
}
