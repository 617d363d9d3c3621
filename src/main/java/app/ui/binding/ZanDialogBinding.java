/*
 * Binds the zan dialog layout, rooted in a ShapeLinearLayout, to a count TextView and a
 * ShapeTextView. Inflation always passes through bind. bind returns both views or throws, naming
 * the first one missing.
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

public final class ZanDialogBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ShapeTextView tvKnow;

    /**
     * Only bind calls this, after both lookups succeeded, so neither final field is null.
     */
    private ZanDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvCount,
                             @NonNull ShapeTextView tvKnow) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZanDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZanDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater never attaches, and parent only supplies layout params. Passing
        // attachToParent as true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.zan_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZanDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // If tvCount is absent, the block ends by falling off its end, with id still R.id.tvCount.
        // If only tvKnow is absent, the break leaves id at R.id.tvKnow.
        missingId: {
            id = R.id.tvCount;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount != null) {
                id = R.id.tvKnow;
                ShapeTextView tvKnow = rootView.findViewById(id);
                if (tvKnow != null) {
                    // The unchecked cast requires the dialog's root to be a ShapeLinearLayout.
                    return new ZanDialogBinding((ShapeLinearLayout) rootView, tvCount, tvKnow);
                }
                break missingId;
            }
        }
        // Reached only on a failed lookup. The resource name becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
