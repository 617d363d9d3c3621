/*
 * Holds typed references to the views of the item_chat_sent_message layout, so callers reach each
 * child without their own lookups. Both inflate overloads end in bind, and bind can also be handed
 * a root that is already inflated. bind finds all thirty-seven required child IDs under the root
 * and stops at the first one it cannot find. It then passes the full set to the private
 * constructor, so an instance exists only when every view was found. The root must be a
 * LinearLayout, and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * Instances do not change: every field is final and nothing reassigns them after construction.
 */
public final class ChatSentMessageBinding implements ViewBinding {

  /**
   * Kept private and reached through getRoot; it is the same View object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found under its paired ID, and the field names do not
   * always match those IDs, e.g. bubble comes from R.id.bubble, chatDelivered from
   * R.id.iv_chat_delivered and chattingStatus from R.id.chatting_status_btn.
   */
  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final EaseImageView chattingContent;

  @NonNull
  public final TextView chattingLength;

  @NonNull
  public final TextView chattingSize;

  @NonNull
  public final ImageView chattingStatus;

  @NonNull
  public final LinearLayout chattingVideoDataArea;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EaseImageView imageView;

  @NonNull
  public final ImageView chatDelivered;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView unreadVoice;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final RelativeLayout layoutVoice;

  @NonNull
  public final LinearLayout circleInfo;

  @NonNull
  public final LinearLayout petInfo;

  @NonNull
  public final ShapeLinearLayout shareCard;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout subBubble;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final EaseImageView translationStatus;

  @NonNull
  public final TextView ack;

  @NonNull
  public final TextView article;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final TextView circleFriend;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delivered;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userId;

  /**
   * Private, so bind is the only way to build an instance and no field can be null. Arguments are
   * stored in the order given, and many share a type (twelve are TextView), so swapping two of
   * them would bind the wrong view without any compile error.
   */
  private ChatSentMessageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
      @NonNull EaseImageView chattingContent, @NonNull TextView chattingLength,
      @NonNull TextView chattingSize, @NonNull ImageView chattingStatus,
      @NonNull LinearLayout chattingVideoDataArea, @NonNull ImageView icon,
      @NonNull EaseImageView imageView, @NonNull ImageView chatDelivered, @NonNull ImageView play,
      @NonNull ImageView share, @NonNull ImageView unreadVoice, @NonNull ImageView userHead,
      @NonNull ImageView voice, @NonNull RelativeLayout layoutVideo,
      @NonNull RelativeLayout layoutVoice, @NonNull LinearLayout circleInfo,
      @NonNull LinearLayout petInfo, @NonNull ShapeLinearLayout shareCard,
      @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout subBubble, @NonNull TextView timestamp,
      @NonNull EaseImageView translationStatus, @NonNull TextView ack, @NonNull TextView article,
      @NonNull TextView chatContent, @NonNull TextView circleFriend, @NonNull TextView content,
      @NonNull TextView delivered, @NonNull TextView fans, @NonNull TextView hint,
      @NonNull TextView length, @NonNull TextView sign, @NonNull TextView subContent,
      @NonNull TextView title, @NonNull TextView userId) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.chattingContent = chattingContent;
    this.chattingLength = chattingLength;
    this.chattingSize = chattingSize;
    this.chattingStatus = chattingStatus;
    this.chattingVideoDataArea = chattingVideoDataArea;
    this.icon = icon;
    this.imageView = imageView;
    this.chatDelivered = chatDelivered;
    this.play = play;
    this.share = share;
    this.unreadVoice = unreadVoice;
    this.userHead = userHead;
    this.voice = voice;
    this.layoutVideo = layoutVideo;
    this.layoutVoice = layoutVoice;
    this.circleInfo = circleInfo;
    this.petInfo = petInfo;
    this.shareCard = shareCard;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.subBubble = subBubble;
    this.timestamp = timestamp;
    this.translationStatus = translationStatus;
    this.ack = ack;
    this.article = article;
    this.chatContent = chatContent;
    this.circleFriend = circleFriend;
    this.content = content;
    this.delivered = delivered;
    this.fans = fans;
    this.hint = hint;
    this.length = length;
    this.sign = sign;
    this.subContent = subContent;
    this.title = title;
    this.userId = userId;
  }

  /**
   * Meets the ViewBinding contract and narrows the return type from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's layout_
   * attributes are not applied until a container adds it.
   */
  @NonNull
  public static ChatSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching: with true, LayoutInflater.inflate returns the
    // parent instead of the new root, and bind needs the root. Passing parent still lets the
    // inflater create layout params that fit the parent's type.
    View root = inflater.inflate(R.layout.item_chat_sent_message, parent, false);
    // Requires a non-null parent when attachToParent is true, since parent.addView would otherwise
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout missing any required ID fails here, not
    // later when a field is used.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order. rootView must be a LinearLayout
   * that contains all these IDs, as the item_chat_sent_message root does.
   */
  @NonNull
  public static ChatSentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw below,
    // with id still holding the failed lookup. Only the first missing view is reported: if tv_ack
    // and tv_title are both absent, the message names tv_ack because it is checked first.
    missingId: {
      id = R.id.bubble;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so a duplicated ID binds whichever view that search reaches first.
      RelativeLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.chatting_content_iv;
      EaseImageView chattingContent = rootView.findViewById(id);
      if (chattingContent == null) {
        break missingId;
      }

      id = R.id.chatting_length_iv;
      TextView chattingLength = rootView.findViewById(id);
      if (chattingLength == null) {
        break missingId;
      }

      id = R.id.chatting_size_iv;
      TextView chattingSize = rootView.findViewById(id);
      if (chattingSize == null) {
        break missingId;
      }

      id = R.id.chatting_status_btn;
      ImageView chattingStatus = rootView.findViewById(id);
      if (chattingStatus == null) {
        break missingId;
      }

      id = R.id.chatting_video_data_area;
      LinearLayout chattingVideoDataArea = rootView.findViewById(id);
      if (chattingVideoDataArea == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageview;
      EaseImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_chat_delivered;
      ImageView chatDelivered = rootView.findViewById(id);
      if (chatDelivered == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.iv_unread_voice;
      ImageView unreadVoice = rootView.findViewById(id);
      if (unreadVoice == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView voice = rootView.findViewById(id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layoutVoice;
      RelativeLayout layoutVoice = rootView.findViewById(id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.ll_circle_info;
      LinearLayout circleInfo = rootView.findViewById(id);
      if (circleInfo == null) {
        break missingId;
      }

      id = R.id.ll_pet_info;
      LinearLayout petInfo = rootView.findViewById(id);
      if (petInfo == null) {
        break missingId;
      }

      id = R.id.ll_share_card;
      ShapeLinearLayout shareCard = rootView.findViewById(id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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
      TextView ack = rootView.findViewById(id);
      if (ack == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView article = rootView.findViewById(id);
      if (article == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.tv_circle_friend;
      TextView circleFriend = rootView.findViewById(id);
      if (circleFriend == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView delivered = rootView.findViewById(id);
      if (delivered == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView fans = rootView.findViewById(id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView length = rootView.findViewById(id);
      if (length == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tv_subContent;
      TextView subContent = rootView.findViewById(id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      // This cast runs only after all thirty-seven lookups succeed, and it throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ChatSentMessageBinding((LinearLayout) rootView, bubble, chattingContent,
          chattingLength, chattingSize, chattingStatus, chattingVideoDataArea, icon, imageView,
          chatDelivered, play, share, unreadVoice, userHead, voice, layoutVideo, layoutVoice,
          circleInfo, petInfo, shareCard, msgStatus, progressBar, subBubble, timestamp,
          translationStatus, ack, article, chatContent, circleFriend, content, delivered, fans,
          hint, length, sign, subContent, title, userId);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message shows a
    // readable name such as the tv_ack entry, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that catch only other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
