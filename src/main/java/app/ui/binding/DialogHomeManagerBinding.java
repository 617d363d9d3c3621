/*
 * Gives typed access to the five required views of the dialog_home_manager layout: three
 * LinearLayout rows and two text views. Inflation goes through inflate into bind, which checks
 * each ID in declaration order and throws at the first missing one. Every public field of a
 * returned binding is therefore non-null and fixed for the binding's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class DialogHomeManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addFamily;

    @NonNull
    public final LinearLayout familyManager;

    @NonNull
    public final LinearLayout renameFamily;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView familyName;

    private DialogHomeManagerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addFamily, @NonNull LinearLayout familyManager,
            @NonNull LinearLayout renameFamily, @NonNull TextView cancel,
            @NonNull TextView familyName) {
        this.rootView = rootView;
        this.addFamily = addFamily;
        this.familyManager = familyManager;
        this.renameFamily = renameFamily;
        this.cancel = cancel;
        this.familyName = familyName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so no container sets the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The parent only shapes layout params
        // here, and the root is added by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_home_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeManagerBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // The three row lookups come first. If, say, ll_rename_family is absent, id already
            // holds its value when the break fires, and later IDs are never checked.
            id = R.id.ll_add_family;
            LinearLayout addFamily = rootView.findViewById(id);
            if (addFamily == null) {
                break missingId;
            }

            id = R.id.ll_family_manager;
            LinearLayout familyManager = rootView.findViewById(id);
            if (familyManager == null) {
                break missingId;
            }

            id = R.id.ll_rename_family;
            LinearLayout renameFamily = rootView.findViewById(id);
            if (renameFamily == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_family_name;
            TextView familyName = rootView.findViewById(id);
            if (familyName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new DialogHomeManagerBinding((LinearLayout) rootView, addFamily, familyManager,
                    renameFamily, cancel, familyName);
        }
        // The message carries the resource name of id, such as the tv_family_name entry when only
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
