/*
 * Binds the wait_dialog layout, a CardView root with one required SmartTextView. Inflation leads
 * into bind, which returns the holder or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.SmartTextView;

public final class WaitDialogBinding implements ViewBinding {

    /**
     * Typed as CardView because bind casts the root to that type, so getRoot needs no cast by
     * callers.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SmartTextView messageText;

    private WaitDialogBinding(@NonNull CardView rootView,
                              @NonNull SmartTextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a requested attach is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.wait_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaitDialogBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The root and its descendants are searched. A null result skips the return and leads
            // to the exception below.
            SmartTextView messageText = rootView.findViewById(R.id.tv_wait_message);
            if (messageText == null) {
                id = R.id.tv_wait_message;
                break missingId;
            }
            return new WaitDialogBinding((CardView) rootView, messageText);
        }
        // Only reached when tv_wait_message is absent, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
