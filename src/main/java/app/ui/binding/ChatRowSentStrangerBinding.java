/*
 * Keeps typed references to the views of the sent-stranger chat row layout, so callers can reach
 * them without repeated lookups. Instances come only from bind. Callers use bind on an existing
 * view, or inflate, which builds the layout and then passes its root to bind. bind resolves all
 * twelve child views first and throws if any one is absent, so once an instance exists, every
 * public field refers to a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hyphenate.easeui.widget.EaseImageView;

/**
 * Every field is final and set once in the private constructor, so a binding always describes the
 * one view tree it was built from.
 */
public final class ChatRowSentStrangerBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final ImageView ivChatDelivered;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final LinearLayout subBubble;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final EaseImageView translationStatus;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvUserid;

  /**
   * Private, so the only way in is bind, which has already checked each argument; the values are
   * stored as given.
   */
  private ChatRowSentStrangerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull ImageView ivChatDelivered,
      @NonNull EaseImageView ivUserhead, @NonNull LinearLayout subBubble,
      @NonNull TextView timestamp, @NonNull EaseImageView translationStatus,
      @NonNull TextView tvAck, @NonNull TextView tvChatcontent, @NonNull TextView tvDelivered,
      @NonNull TextView tvHint, @NonNull TextView tvSubContent, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivChatDelivered = ivChatDelivered;
    this.ivUserhead = ivUserhead;
    this.subBubble = subBubble;
    this.timestamp = timestamp;
    this.translationStatus = translationStatus;
    this.tvAck = tvAck;
    this.tvChatcontent = tvChatcontent;
    this.tvDelivered = tvDelivered;
    this.tvHint = tvHint;
    this.tvSubContent = tvSubContent;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowSentStrangerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // and the new tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowSentStrangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but attach=false lets the inflater build layout params for the root from
    // parent while still returning the layout's own root rather than parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.ease_row_sent_stranger, parent, false);
    // parent is only touched here, so callers asking to attach are expected to pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowSentStrangerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls to the throw below, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.bubble;
      // findViewById searches rootView and its descendants. The lookups run in this fixed order
      // and stop at the first miss, so only one missing view is ever reported.
      RelativeLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_chat_delivered;
      ImageView ivChatDelivered = rootView.findViewById(id);
      if (ivChatDelivered == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      EaseImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.subBubble;
      LinearLayout subBubble = rootView.findViewById(id);
      if (subBubble == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.translation_status;
      EaseImageView translationStatus = rootView.findViewById(id);
      if (translationStatus == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_subContent;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root itself to be a
      // LinearLayout, or a ClassCastException is thrown here instead.
      return new ChatRowSentStrangerBinding((LinearLayout) rootView, bubble, ivChatDelivered,
          ivUserhead, subBubble, timestamp, translationStatus, tvAck, tvChatcontent, tvDelivered,
          tvHint, tvSubContent, tvUserid);
    }
    // getResourceName turns the integer into a full name, for example package:id/tv_hint when the
    // tv_hint lookup failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
