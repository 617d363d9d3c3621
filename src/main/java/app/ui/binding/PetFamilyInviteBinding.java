/*
 * Binds the ease_pet_family_invite_txt layout, a LinearLayout row with fourteen required children:
 * a bubble, icon and user head images, a pet info block, message status views, an image list, and
 * text fields such as timestamp, title, content, sign and user id. Both inflate overloads inflate
 * the layout without attaching it, optionally add it to a parent, then call bind. bind resolves
 * every child by id in a fixed order. It builds the binding only when none is missing; otherwise
 * it throws a NullPointerException naming the first absent id. All fields are final, so a binding
 * keeps the views it found when it was created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * 宠物家庭聊天类型
 */
public final class PetFamilyInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout bubble;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EaseImageView userHead;

  @NonNull
  public final LinearLayout petInfo;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserid;

  /**
   * Arguments follow the same order as the lookups in bind. Because many parameters are TextView,
   * swapping two of them would still compile but would bind the wrong views.
   */
  private PetFamilyInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout bubble, @NonNull ImageView icon, @NonNull EaseImageView userHead,
      @NonNull LinearLayout petInfo, @NonNull ImageView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvImg, @NonNull TextView timestamp,
      @NonNull TextView tvAck, @NonNull TextView tvContent, @NonNull TextView tvDelivered,
      @NonNull TextView tvSign, @NonNull TextView tvTitle, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.icon = icon;
    this.userHead = userHead;
    this.petInfo = petInfo;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.rvImg = rvImg;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvContent = tvContent;
    this.tvDelivered = tvDelivered;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetFamilyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetFamilyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below so that it is done once.
    View root = inflater.inflate(R.layout.ease_pet_family_invite_txt, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetFamilyInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fourteen lookups run in the order below. When several ids are absent, only the first is
    // reported, starting with bubble.
    missingId: {
      id = R.id.bubble;
      ShapeLinearLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      // The generic findViewById casts to the assigned type, so a view with this id of another
      // class throws ClassCastException instead of reaching the null check.
      EaseImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.ll_pet_info;
      LinearLayout petInfo = rootView.findViewById(id);
      if (petInfo == null) {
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

      id = R.id.rvImg;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new PetFamilyInviteBinding((LinearLayout) rootView, bubble, icon, userHead, petInfo,
          msgStatus, progressBar, rvImg, timestamp, tvAck, tvContent, tvDelivered, tvSign, tvTitle,
          tvUserid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
