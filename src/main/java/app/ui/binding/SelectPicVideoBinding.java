/*
 * Wraps the activity_select_pic_video layout, which exposes no child views, only its LinearLayout
 * root. inflate builds the layout and passes the root to bind, which checks it and wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class SelectPicVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SelectPicVideoBinding(@NonNull LinearLayout rootView) {
        super();
        this.rootView = rootView;
    }

    @NonNull
    public static SelectPicVideoBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would dereference rootView; without this check a
        // null root would pass through the cast and getRoot would return null.
        if(rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of any type other than LinearLayout throws ClassCastException here.
        return new SelectPicVideoBinding(((LinearLayout)rootView));
    }

    @NonNull
    public static SelectPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return SelectPicVideoBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_pic_video, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return SelectPicVideoBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
