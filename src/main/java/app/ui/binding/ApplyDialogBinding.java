/*
 * Holds typed references to the two child views of the apply_dialog layout, whose root is a
 * ShapeLinearLayout. Both inflate overloads inflate the layout without attaching it and pass the
 * root to bind. bind finds the children by id and either returns the holder or throws with the
 * name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ApplyDialogBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * Found under the id tvOk, which does not match this field's name.
     */
    @NonNull
    public final ShapeTextView okButton;

    @NonNull
    public final TextView tvTitle;

    private ApplyDialogBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView okButton, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.apply_dialog, parent, false);
        // The parent must be non-null whenever this flag is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in field order. If tvOk exists but tvTitle does not, id still holds
        // R.id.tvTitle when the block is left, so the message names tvTitle.
        missingId: {
            id = R.id.tvOk;
            ShapeTextView okButton = (ShapeTextView) rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes only after both children are found, so a root that is not a
            // ShapeLinearLayout shows up as a ClassCastException here rather than as a
            // missing-view error.
            return new ApplyDialogBinding((ShapeLinearLayout) rootView, okButton, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
