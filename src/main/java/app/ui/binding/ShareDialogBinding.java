/*
 * Binds the share dialog layout, rooted in a ShapeLinearLayout, to its share list and cancel text.
 * inflate always ends in bind. bind either returns both views or throws, naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ShareDialogBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final RecyclerView rvShareList;

    @NonNull
    public final TextView tvCancel;

    /**
     * Private, and called only from bind after both views were found, so neither field is null.
     */
    private ShareDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull RecyclerView rvShareList, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.rvShareList = rvShareList;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so there is no attaching and no container layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params, and attaching happens by hand. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A missing rv_share_list falls off the end of this block, since its branch has no break.
        // A missing tvCancel breaks out with id set to R.id.tvCancel.
        missingId: {
            id = R.id.rv_share_list;
            RecyclerView rvShareList = rootView.findViewById(id);
            if (rvShareList != null) {
                id = R.id.tvCancel;
                TextView tvCancel = rootView.findViewById(id);
                if (tvCancel != null) {
                    // The unchecked cast requires the dialog's root to be a ShapeLinearLayout.
                    return new ShareDialogBinding((ShapeLinearLayout) rootView, rvShareList, tvCancel);
                }
                break missingId;
            }
        }
        // Runs only after a failed lookup and turns the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
