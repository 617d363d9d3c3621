/*
 * Binds the chat item menu layout to typed fields for its copy, revocation and delete rows. Both
 * inflate overloads end in bind, and bind can also wrap a view tree inflated elsewhere. bind looks
 * up the three rows in a fixed order and either returns a binding with every field set or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class ChatItemMenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llChatCopy;

    @NonNull
    public final LinearLayout llChatRevocation;

    @NonNull
    public final LinearLayout llDeleteMessage;

    private ChatItemMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChatCopy,
            @NonNull LinearLayout llChatRevocation, @NonNull LinearLayout llDeleteMessage) {
        this.rootView = rootView;
        this.llChatCopy = llChatCopy;
        this.llChatRevocation = llChatRevocation;
        this.llDeleteMessage = llDeleteMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach and always returns the layout's own root.
        // Attaching happens afterwards through addView, so passing attachToParent as true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_chat_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemMenuBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Example: if ll_delete_message is absent, the first two lookups succeed and id ends as
        // R.id.ll_delete_message. A missing copy row leaves the block by falling off its end, with
        // no break.
        missingId: {
            id = R.id.ll_chat_copy;
            LinearLayout llChatCopy = rootView.findViewById(id);
            if (llChatCopy != null) {
                id = R.id.ll_chat_revocation;
                LinearLayout llChatRevocation = rootView.findViewById(id);
                if (llChatRevocation != null) {
                    id = R.id.ll_delete_message;
                    LinearLayout llDeleteMessage = rootView.findViewById(id);
                    if (llDeleteMessage != null) {
                        // Reached only after all three lookups succeed. The unchecked cast
                        // requires the layout's top view to be a LinearLayout.
                        return new ChatItemMenuBinding((LinearLayout) rootView, llChatCopy,
                                llChatRevocation, llDeleteMessage);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
