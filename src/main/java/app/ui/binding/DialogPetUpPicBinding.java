/*
 * Binding for the dialog_pet_up_pic layout, whose root is a ShapeLinearLayout holding a TitleBar,
 * an AppCompatImageView and four text views. inflate builds the tree from the layout and passes it
 * to bind, which finds the six children by id in declaration order and stops at the first one that
 * is missing, throwing a NullPointerException that names it. Callers receive either a holder with
 * all six references set or an exception, never a partly filled holder.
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

public final class DialogPetUpPicBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns this ShapeLinearLayout typed as such so callers
     * can use its shape styling without a cast.
     */
    @NonNull
    private final ShapeLinearLayout root;
    @NonNull
    public final AppCompatImageView share;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ShapeTextView close;
    @NonNull
    public final ShapeTextView next;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final ShapeTextView pic;

    private DialogPetUpPicBinding(@NonNull ShapeLinearLayout root,
            @NonNull AppCompatImageView share, @NonNull TitleBar titleBar,
            @NonNull ShapeTextView close, @NonNull ShapeTextView next, @NonNull TextView nickName,
            @NonNull ShapeTextView pic) {
        this.root = root;
        this.share = share;
        this.titleBar = titleBar;
        this.close = close;
        this.next = next;
        this.nickName = nickName;
        this.pic = pic;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPetUpPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPetUpPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters; the root is added to it afterwards
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pet_up_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPetUpPicBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // If tv_next is absent, id is R.id.tv_next when break runs, so the exception names tv_next
        // while tv_nick_name and tvPic are never looked up.
        missingId: {
            id = R.id.ivShare;
            AppCompatImageView share = rootView.findViewById(R.id.ivShare);
            if (share == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(R.id.titleBar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_close;
            ShapeTextView close = rootView.findViewById(R.id.tv_close);
            if (close == null) {
                break missingId;
            }

            id = R.id.tv_next;
            ShapeTextView next = rootView.findViewById(R.id.tv_next);
            if (next == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView nickName = rootView.findViewById(R.id.tv_nick_name);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.tvPic;
            ShapeTextView pic = rootView.findViewById(R.id.tvPic);
            if (pic == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ShapeLinearLayout; any other root type
            // throws ClassCastException after all six lookups have succeeded.
            return new DialogPetUpPicBinding((ShapeLinearLayout) rootView, share, titleBar, close,
                    next, nickName, pic);
        }
        // Reached only through a break, since the block otherwise returns; id then holds the
        // constant of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
