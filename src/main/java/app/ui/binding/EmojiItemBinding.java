/*
 * Binds the emoji_item layout, a LinearLayout root holding one ImageView with id ivEmoji. The
 * inflate overloads create the view tree and pass its root to bind, which returns an instance only
 * when the image view is found and otherwise throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvanex.pet.R;

import androidx.viewbinding.ViewBinding;

public final class EmojiItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmoji;

    private EmojiItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivEmoji) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.emoji_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivEmoji;
            ImageView ivEmoji = rootView.findViewById(id);
            if (ivEmoji == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, the type getRoot reports.
            return new EmojiItemBinding((LinearLayout) rootView, ivEmoji);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
