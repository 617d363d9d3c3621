/*
 * Binds the share_item layout, a LinearLayout root with a ScaleImageView, an AppCompatTextView and
 * a plain View. inflate creates the tree and hands it to bind, which looks up the three children
 * in order and throws a NullPointerException naming the first missing id, so a holder is never
 * returned with an unset field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.ScaleImageView;

public final class ShareItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ScaleImageView shareImage;
    @NonNull
    public final AppCompatTextView shareText;
    /**
     * Typed only as View because nothing here needs a subtype; any view carrying the id v_bottom
     * satisfies the lookup.
     */
    @NonNull
    public final View bottom;

    private ShareItemBinding(@NonNull LinearLayout root, @NonNull ScaleImageView shareImage,
            @NonNull AppCompatTextView shareText, @NonNull View bottom) {
        this.root = root;
        this.shareImage = shareImage;
        this.shareText = shareText;
        this.bottom = bottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root the parent's layout
        // parameters; attachToParent then adds it explicitly and needs a non-null parent.
        View root = inflater.inflate(R.layout.share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_share_image;
            ScaleImageView shareImage = rootView.findViewById(R.id.iv_share_image);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.tv_share_text;
            AppCompatTextView shareText = rootView.findViewById(R.id.tv_share_text);
            if (shareText == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means all three succeeded, and if only this
            // one is absent, id is R.id.v_bottom when the exception is built.
            id = R.id.v_bottom;
            View bottom = rootView.findViewById(R.id.v_bottom);
            if (bottom == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and runs only after every
            // child has been found.
            return new ShareItemBinding((LinearLayout) rootView, shareImage, shareText, bottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
