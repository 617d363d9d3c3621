/*
 * Binds the my_pet_add_footer layout. The binding exposes no child views, only the
 * ShapeLinearLayout root returned by getRoot, so bind performs no id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * View Binding 视图绑定类
 */
public final class MyPetAddFooterBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout rootView;

    private MyPetAddFooterBinding(@NonNull ShapeLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPetAddFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPetAddFooterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Returns the built root itself, because inflate is never asked to attach here.
        final View root = inflater.inflate(R.layout.my_pet_add_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPetAddFooterBinding bind(@NonNull View rootView) {
        // With no ids to look up, the only check is for a null root. It throws
        // NullPointerException with the message rootView before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ShapeLinearLayout.
        return new MyPetAddFooterBinding((ShapeLinearLayout) rootView);
    }
}
