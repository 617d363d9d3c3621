/*
 * Binds the dialog_rename_family layout. inflate turns the layout into views, and bind finds six
 * child views by id under a ShapeLinearLayout root, storing them with the root in final fields.
 * Lookups happen once, in bind, so callers reach each view through a field rather than repeated
 * searches. A missing id stops binding with a NullPointerException that names it, and no instance
 * is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.MaxHeightRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;

/**
 * View Binding 视图绑定类
 */
public final class DialogRenameFamilyBinding implements ViewBinding {

    /**
     * The root given to bind; getRoot returns it typed as ShapeLinearLayout rather than a plain
     * View.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeEditText etName;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    /**
     * The view under rvFamilyList must be a MaxHeightRecyclerView or a subclass, or the assignment
     * from findViewById in bind fails with ClassCastException.
     */
    @NonNull
    public final MaxHeightRecyclerView rvFamilyList;

    @NonNull
    public final TextView tvDone;

    /**
     * Held as a plain View, so bind accepts any view type under v_height. Callers that need a
     * specific subtype must cast it themselves.
     */
    @NonNull
    public final View vHeight;

    private DialogRenameFamilyBinding(
        @NonNull ShapeLinearLayout rootView,
        @NonNull ShapeEditText etName,
        @NonNull ImageView ivClear,
        @NonNull ImageView ivClose,
        @NonNull MaxHeightRecyclerView rvFamilyList,
        @NonNull TextView tvDone,
        @NonNull View vHeight
    ) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.rvFamilyList = rvFamilyList;
        this.tvDone = tvDone;
        this.vHeight = vHeight;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameFamilyBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is false here on purpose: inflate then returns the built root, not
        // parent, and bind expects that root.
        final View root = inflater.inflate(R.layout.dialog_rename_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameFamilyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Six lookups run in constructor order. Each stores its id first, so a break leaves id
        // naming the missing view.
        missingId: {
            id = R.id.etName;
            ShapeEditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvFamilyList;
            MaxHeightRecyclerView rvFamilyList = rootView.findViewById(id);
            if (rvFamilyList == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = rootView.findViewById(id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.v_height;
            View vHeight = rootView.findViewById(id);
            if (vHeight == null) {
                break missingId;
            }

            // The cast requires the root to be a ShapeLinearLayout, or it throws
            // ClassCastException.
            return new DialogRenameFamilyBinding((ShapeLinearLayout) rootView, etName, ivClear, ivClose,
                    rvFamilyList, tvDone, vHeight);
        }
        // For example, a layout lacking tv_done makes the message end in :id/tv_done.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
