package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

// View-binding wrapper for the app's about screen root layout.
public final class AboutActivityBinding implements ViewBinding {
    // Root layout for about_activity.xml.
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds only the root, since the about layout exposes no child views through this binding.
     */
    private AboutActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // Inflate the about activity layout.
    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Inflate the about activity layout and optionally attach it to a parent view.
    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent only supplies layout params; it is not attached here.
        View root = inflater.inflate(R.layout.about_activity, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    // Bind an existing root view to the about activity layout.
    @NonNull
    public static AboutActivityBinding bind(@NonNull View rootView) {
        // Explicit check so a null root fails with a named message instead of inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new AboutActivityBinding((LinearLayout) rootView);
    }
}
