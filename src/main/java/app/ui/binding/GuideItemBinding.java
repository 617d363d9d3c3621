/*
 * Wraps the guide_item layout, whose root is itself an AppCompatImageView with no children to look
 * up, so the binding exposes only that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class GuideItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    private GuideItemBinding(
            @NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideItemBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message "rootView". A non-null view
        // of any type other than AppCompatImageView fails on the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new GuideItemBinding((AppCompatImageView) view);
    }

    @NonNull
    public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
