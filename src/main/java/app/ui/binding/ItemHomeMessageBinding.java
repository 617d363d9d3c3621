/*
 * Binds the item_home_message layout, a ConstraintLayout row with an icon, an avatar, an unread
 * badge and three text views. inflate produces the tree and calls bind. bind fetches the six
 * children by id in order and throws on the first missing one. The container field is not looked
 * up at all; it is the root view itself, so container and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link R.layout#item_home_message}
 */
public final class ItemHomeMessageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView friendAvatar;

    /**
     * Same object as rootView, exposed as a public field; it is set from the root cast, not from
     * an id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeTextView unreadBadge;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private; only bind builds instances, after its null checks.
     */
    private ItemHomeMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView topIcon,
            @NonNull ImageView friendAvatar,
            @NonNull ConstraintLayout container,
            @NonNull ShapeTextView unreadBadge,
            @NonNull AppCompatTextView messageText,
            @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.topIcon = topIcon;
        this.friendAvatar = friendAvatar;
        this.container = container;
        this.unreadBadge = unreadBadge;
        this.messageText = messageText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root with no parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the row root for bind. The parent, if given,
        // only shapes LayoutParams, and attaching is done by addView, which needs it non-null.
        View root = inflater.inflate(R.layout.item_home_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMessageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order is iv_conversation_top, iv_friend_user_header, then the badge and the three
        // texts. The first null stops the block, so later ids are not checked.
        missingId: {
            id = R.id.iv_conversation_top;
            ImageView topIcon = rootView.findViewById(id);
            if (topIcon == null) {
                break missingId;
            }

            id = R.id.iv_friend_user_header;
            ImageView friendAvatar = rootView.findViewById(id);
            if (friendAvatar == null) {
                break missingId;
            }

            // The root is taken as the container directly, so this step cannot trigger the
            // missing-id path. A non-ConstraintLayout root throws ClassCastException here, before
            // the badge lookup.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tv_conversation_unread_count;
            ShapeTextView unreadBadge = rootView.findViewById(id);
            if (unreadBadge == null) {
                break missingId;
            }

            id = R.id.tv_message;
            AppCompatTextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Casts rootView again; by this point the earlier cast has already proven the type.
            return new ItemHomeMessageBinding((ConstraintLayout) rootView, topIcon, friendAvatar,
                    container, unreadBadge, messageText, timeText, titleText);
        }
        // The message carries the full resource name of the failed id, for example one ending
        // ":id/tv_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
