/*
 * Binds the comment dialog layout, whose root is a ShapeLinearLayout, to typed fields for ten
 * child views. These are an input box, three image views, a frame container, two RecyclerViews,
 * two ShapeTextViews and a plain View. inflate always ends in bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up all ten children in a fixed order and
 * either returns a binding with every field set or throws, naming the first child it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.MyEditText;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class CommentDialogBinding implements ViewBinding {

    /**
     * Typed as ShapeLinearLayout, so getRoot exposes that type and bind's cast requires the layout
     * root to be one.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final MyEditText etContent;

    @NonNull
    public final ImageView ivEmo;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final ImageView ivQ;

    @NonNull
    public final FrameLayout rlEmoContainer;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvPetOwns;

    @NonNull
    public final ShapeTextView tvOtherOwn;

    @NonNull
    public final ShapeTextView tvSend;

    /**
     * Declared as a plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, after every argument was found, so no field is ever null.
     */
    private CommentDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull MyEditText etContent,
            @NonNull ImageView ivEmo, @NonNull ImageView ivPicture, @NonNull ImageView ivQ,
            @NonNull FrameLayout rlEmoContainer, @NonNull RecyclerView rvImage,
            @NonNull RecyclerView rvPetOwns, @NonNull ShapeTextView tvOtherOwn,
            @NonNull ShapeTextView tvSend, @NonNull View viewLine) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivEmo = ivEmo;
        this.ivPicture = ivPicture;
        this.ivQ = ivQ;
        this.rlEmoContainer = rlEmoContainer;
        this.rvImage = rvImage;
        this.rvPetOwns = rvPetOwns;
        this.tvOtherOwn = tvOtherOwn;
        this.tvSend = tvSend;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root is returned alone with no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. parent is used only for the root's layout params, and
        // attachToParent true requires it to be non-null for the addView below.
        View root = inflater.inflate(R.layout.comment_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Example: if tvSend is absent, the eight lookups from etContent to tvOtherOwn succeed,
        // and id is left at R.id.tvSend. viewLine is never checked.
        missingId: {
            id = R.id.etContent;
            // MyEditText is assigned straight from findViewById, so a view with this id of another
            // class raises a ClassCastException rather than the missing-view error.
            MyEditText etContent = rootView.findViewById(id);
            if (etContent != null) {
                id = R.id.ivEmo;
                ImageView ivEmo = rootView.findViewById(id);
                if (ivEmo != null) {
                    id = R.id.ivPicture;
                    ImageView ivPicture = rootView.findViewById(id);
                    if (ivPicture != null) {
                        id = R.id.ivQ;
                        ImageView ivQ = rootView.findViewById(id);
                        if (ivQ != null) {
                            id = R.id.rlEmoContainer;
                            FrameLayout rlEmoContainer = rootView.findViewById(id);
                            if (rlEmoContainer != null) {
                                id = R.id.rvImage;
                                RecyclerView rvImage = rootView.findViewById(id);
                                if (rvImage != null) {
                                    id = R.id.rvPetOwns;
                                    RecyclerView rvPetOwns = rootView.findViewById(id);
                                    if (rvPetOwns != null) {
                                        id = R.id.tvOtherOwn;
                                        ShapeTextView tvOtherOwn = rootView.findViewById(id);
                                        if (tvOtherOwn != null) {
                                            id = R.id.tvSend;
                                            ShapeTextView tvSend = rootView.findViewById(id);
                                            if (tvSend != null) {
                                                id = R.id.viewLine;
                                                View viewLine = rootView.findViewById(id);
                                                if (viewLine != null) {
                                                    // Runs only when all ten lookups succeed. The
                                                    // unchecked cast throws a ClassCastException if the
                                                    // layout root is not a ShapeLinearLayout.
                                                    return new CommentDialogBinding((ShapeLinearLayout) rootView, etContent,
                                                            ivEmo, ivPicture, ivQ, rlEmoContainer, rvImage, rvPetOwns, tvOtherOwn, tvSend, viewLine);
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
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
        // A missing etContent reaches this line by falling off the end of the labeled block. Every
        // other missing view arrives through one of the breaks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
