/*
 * Binds the item_search_conversation layout to typed fields for a RelativeLayout root, two image
 * views and four text views. bind looks up six children by id in order and throws a
 * NullPointerException naming the first one absent. rootLayout is not looked up, because it is the
 * root itself, so rootLayout and getRoot return the same object. Both inflate overloads end in
 * bind after inflation and any attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

    public final class ItemSearchConversationBinding implements ViewBinding {
        @NonNull
        private final RelativeLayout rootView;

        @NonNull
        public final ImageView ivConversationTop;

        @NonNull
        public final ImageView ivFriendUserHeader;

        /**
         * Same object as rootView, so changes made through either reference affect one view.
         */
        @NonNull
        public final RelativeLayout rootLayout;

        @NonNull
        public final ShapeTextView tvConversationUnreadCount;

        @NonNull
        public final TextView tvMessage;

        @NonNull
        public final TextView tvTime;

        @NonNull
        public final TextView tvTitle;

        /**
         * Private and unchecked; bind passes the root twice, once as rootView and once as
         * rootLayout.
         */
        private ItemSearchConversationBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView ivConversationTop,
                                              @NonNull ImageView ivFriendUserHeader,
                                              @NonNull RelativeLayout rootLayout,
                                              @NonNull ShapeTextView tvConversationUnreadCount,
                                              @NonNull TextView tvMessage, @NonNull TextView tvTime,
                                              @NonNull TextView tvTitle) {
            this.rootView = rootView;
            this.ivConversationTop = ivConversationTop;
            this.ivFriendUserHeader = ivFriendUserHeader;
            this.rootLayout = rootLayout;
            this.tvConversationUnreadCount = tvConversationUnreadCount;
            this.tvMessage = tvMessage;
            this.tvTime = tvTime;
            this.tvTitle = tvTitle;
        }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static ItemSearchConversationBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        /**
         * The parent only lends layout params during inflation. When attachToParent is true,
         * addView is called on it, so it must not be null.
         */
        @NonNull
        public static ItemSearchConversationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
            View root = inflater.inflate(R.layout.item_search_conversation, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        /**
         * Every lookup searches the subtree of rootView, so the children may be nested at any
         * depth.
         */
        @NonNull
        public static ItemSearchConversationBinding bind(@NonNull View rootView) {
            // A missing child view breaks out of the block to the error below.
            int id;
            // id always records the lookup under way. For example, if both image views resolve but
            // tv_conversation_unread_count does not, id equals R.id.tv_conversation_unread_count
            // when the block is left.
            missingId: {
                id = R.id.iv_conversation_top;
                ImageView ivConversationTop = rootView.findViewById(id);
                if (ivConversationTop == null) {
                    break missingId;
                }

                id = R.id.iv_friend_user_header;
                ImageView ivFriendUserHeader = rootView.findViewById(id);
                if (ivFriendUserHeader == null) {
                    break missingId;
                }

                // The root view itself serves as rootLayout.
                RelativeLayout rootLayout = (RelativeLayout) rootView;

                // rootLayout needs no lookup, so id goes straight from the header image id to this
                // one. The RelativeLayout cast just above also runs before the remaining lookups,
                // so a wrong root type throws ClassCastException before any text view is checked.
                id = R.id.tv_conversation_unread_count;
                ShapeTextView tvConversationUnreadCount = rootView.findViewById(id);
                if (tvConversationUnreadCount == null) {
                    break missingId;
                }

                id = R.id.tv_message;
                TextView tvMessage = rootView.findViewById(id);
                if (tvMessage == null) {
                    break missingId;
                }

                id = R.id.tv_time;
                TextView tvTime = rootView.findViewById(id);
                if (tvTime == null) {
                    break missingId;
                }

                id = R.id.tv_title;
                TextView tvTitle = rootView.findViewById(id);
                if (tvTitle == null) {
                    break missingId;
                }

                // Reached only when all six lookups succeeded; the root is cast again here, once
                // for each of its two roles.
                return new ItemSearchConversationBinding((RelativeLayout) rootView, ivConversationTop,
                        ivFriendUserHeader, rootLayout, tvConversationUnreadCount, tvMessage, tvTime, tvTitle);
            }
            // Builds the error from the resource name of the last id tried, which is the one that
            // failed.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
