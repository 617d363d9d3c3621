/*
 * Binds a conversation row by inflating its layout and collecting its two image views, unread
 * badge, message, time and title views, plus the root itself as rlBg. bind looks up the six child
 * IDs in order and throws, naming the first one missing. The root is never searched for, because
 * it is the view passed in.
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

public final class ConversationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConversationTop;

  @NonNull
  public final ImageView ivFriendHead;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final ShapeTextView tvConversationUnread;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ConversationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConversationTop, @NonNull ImageView ivFriendHead,
      @NonNull RelativeLayout rlBg, @NonNull ShapeTextView tvConversationUnread,
      @NonNull TextView tvMessage, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivConversationTop = ivConversationTop;
    this.ivFriendHead = ivFriendHead;
    this.rlBg = rlBg;
    this.tvConversationUnread = tvConversationUnread;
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
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the caller's flag so that bind always receives the row root; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the exception names the view that stopped the chain. For
    // example, a row lacking tv_time fails with that name, and tv_title is not searched.
    missingId: {
      id = R.id.iv_conversation_top;
      ImageView ivConversationTop = rootView.findViewById(id);
      if (ivConversationTop == null) {
        break missingId;
      }

      id = R.id.iv_friend_user_header;
      ImageView ivFriendHead = rootView.findViewById(id);
      if (ivFriendHead == null) {
        break missingId;
      }

      // The root layout doubles as the item background
      RelativeLayout rlBg = (RelativeLayout) rootView;

      // Because rlBg is taken from the root without a lookup, it can never cause a missing-view
      // error; the checks resume here with the unread badge.
      id = R.id.tv_conversation_unread_count;
      ShapeTextView tvConversationUnread = rootView.findViewById(id);
      if (tvConversationUnread == null) {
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

      // rlBg and the first argument are the same object, so changes made through either affect the
      // whole row.
      return new ConversationItemBinding((RelativeLayout) rootView, ivConversationTop, ivFriendHead,
          rlBg, tvConversationUnread, tvMessage, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
