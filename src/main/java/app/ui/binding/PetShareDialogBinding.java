/*
 * Binds the pet share dialog layout, rooted in a ShapeLinearLayout, to typed fields for an image
 * view, a title bar, a text view and two ShapeTextViews. inflate hands the inflated root to bind,
 * and bind can also wrap a tree built elsewhere. bind checks the five children in a fixed order
 * and either returns a fully set binding or throws, naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PetShareDialogBinding implements ViewBinding {

    /**
     * getRoot returns it as a ShapeLinearLayout, matching the cast in bind.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ShapeTextView tvNext;

    @NonNull
    public final ShapeTextView tvPic;

    /**
     * Only bind constructs instances, after every view has been found, so the final fields are
     * never null.
     */
    private PetShareDialogBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatImageView ivShare, @NonNull TitleBar titleBar, @NonNull TextView tvName,
            @NonNull ShapeTextView tvNext, @NonNull ShapeTextView tvPic) {
        this.rootView = rootView;
        this.ivShare = ivShare;
        this.titleBar = titleBar;
        this.tvName = tvName;
        this.tvNext = tvNext;
        this.tvPic = tvPic;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root is returned without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater, and parent only shapes the root's layout
        // params. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_pet_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetShareDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Example: if tv_next is absent, ivShare, titleBar and tv_name are found, and id is left
        // at R.id.tv_next. tvPic is never looked up.
        missingId: {
            id = R.id.ivShare;
            AppCompatImageView ivShare = rootView.findViewById(id);
            if (ivShare != null) {
                id = R.id.titleBar;
                TitleBar titleBar = rootView.findViewById(id);
                if (titleBar != null) {
                    id = R.id.tv_name;
                    TextView tvName = rootView.findViewById(id);
                    if (tvName != null) {
                        id = R.id.tv_next;
                        ShapeTextView tvNext = rootView.findViewById(id);
                        if (tvNext != null) {
                            id = R.id.tvPic;
                            ShapeTextView tvPic = rootView.findViewById(id);
                            if (tvPic != null) {
                                // Reached only when all five children exist. The unchecked cast
                                // requires the dialog's root to be a ShapeLinearLayout.
                                return new PetShareDialogBinding((ShapeLinearLayout) rootView, ivShare,
                                        titleBar, tvName, tvNext, tvPic);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // A missing ivShare falls off the end of the labeled block to get here. The other absences
        // break to this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
