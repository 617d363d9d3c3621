/*
 * Binds the dialog_create_family layout to typed final fields: a name input, a close image and a
 * done text, all under a LinearLayout root. Callers inflate through either inflate overload or
 * pass an existing root to bind. bind checks the three children in a fixed order and fails on the
 * first one it cannot find. Each binding keeps the views of the single root passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeEditText;

public final class CreateFamilyDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ShapeEditText, so callers read and set the entered family name through the EditText API.
     */
    @NonNull
    public final ShapeEditText etFamilyName;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDone;

    private CreateFamilyDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeEditText etFamilyName, @NonNull ImageView ivClose, @NonNull TextView tvDone) {
        this.rootView = rootView;
        this.etFamilyName = etFamilyName;
        this.ivClose = ivClose;
        this.tvDone = tvDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateFamilyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateFamilyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root layout params that match the
        // parent. Attaching, if requested, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_create_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateFamilyDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The order of lookups sets which id is reported: with both ivClose and tv_done missing,
        // the block is left at ivClose, so only ivClose is named.
        missingId: {
            id = R.id.etFamilyName;
            ShapeEditText etFamilyName = (ShapeEditText) rootView.findViewById(id);
            if (etFamilyName == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = (TextView) rootView.findViewById(id);
            if (tvDone == null) {
                break missingId;
            }

            // All three lookups succeeded; the root cast throws ClassCastException if the layout's
            // root is not a LinearLayout.
            return new CreateFamilyDialogBinding((LinearLayout) rootView, etFamilyName, ivClose,
                    tvDone);
        }
        // Throws NullPointerException whose message ends with the resolved resource name of the
        // last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
