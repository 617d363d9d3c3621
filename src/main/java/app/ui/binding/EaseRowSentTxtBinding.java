/*
 * Wraps the ease_row_sent_txt_new layout, a LinearLayout root with nineteen child views, in one
 * object with a final public field per view. Both inflate overloads feed the inflated root to
 * bind, which searches for the children one after another in a fixed order and stops at the first
 * that is absent. The private constructor runs only when all nineteen are found, so a caller
 * holding an instance can use any field without null checks. getRoot returns that root for adding
 * to a container.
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
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseRowSentTxtBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeLinearLayout, so the view with id bubble must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout bubble;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Declared with the library's EaseImageView type rather than plain ImageView; the cast in bind
   * enforces that class in the layout.
   */
  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final LinearLayout llCircleInfo;

  @NonNull
  public final LinearLayout llPetInfo;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvCircleFriend;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserid;

  /**
   * Called only from bind, after all nineteen lookups returned non-null. The parameter order must
   * match the call in bind, since many parameters share the type TextView and a swapped pair would
   * still compile.
   */
  private EaseRowSentTxtBinding(@NonNull LinearLayout rootView, @NonNull ShapeLinearLayout bubble,
      @NonNull ImageView icon, @NonNull ImageView imageview, @NonNull ImageView ivPlay,
      @NonNull EaseImageView ivUserhead, @NonNull LinearLayout llCircleInfo,
      @NonNull LinearLayout llPetInfo, @NonNull ImageView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull TextView timestamp, @NonNull TextView tvAck,
      @NonNull TextView tvArticle, @NonNull TextView tvCircleFriend, @NonNull TextView tvContent,
      @NonNull TextView tvDelivered, @NonNull TextView tvFans, @NonNull TextView tvSign,
      @NonNull TextView tvTitle, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.icon = icon;
    this.imageview = imageview;
    this.ivPlay = ivPlay;
    this.ivUserhead = ivUserhead;
    this.llCircleInfo = llCircleInfo;
    this.llPetInfo = llPetInfo;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvArticle = tvArticle;
    this.tvCircleFriend = tvCircleFriend;
    this.tvContent = tvContent;
    this.tvDelivered = tvDelivered;
    this.tvFans = tvFans;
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
  public static EaseRowSentTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root element are not applied
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowSentTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does it instead, so both
    // cases reach bind through the same path.
    View root = inflater.inflate(R.layout.ease_row_sent_txt_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowSentTxtBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each null check jump straight to the error code while id still holds
    // the failing lookup; e.g. if everything up to progressBar exists but timestamp does not, id
    // ends as R.id.timestamp and the message names that entry.
    missingId: {
      id = R.id.bubble;
      ShapeLinearLayout bubble = (ShapeLinearLayout) rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = (ImageView) rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      // A view with this id but of another class makes the cast throw ClassCastException, which
      // escapes bind instead of the missing-view error.
      EaseImageView ivUserhead = (EaseImageView) rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_circle_info;
      LinearLayout llCircleInfo = (LinearLayout) rootView.findViewById(id);
      if (llCircleInfo == null) {
        break missingId;
      }

      id = R.id.ll_pet_info;
      LinearLayout llPetInfo = (LinearLayout) rootView.findViewById(id);
      if (llPetInfo == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = (ImageView) rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = (TextView) rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = (TextView) rootView.findViewById(id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_circle_friend;
      TextView tvCircleFriend = (TextView) rootView.findViewById(id);
      if (tvCircleFriend == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = (TextView) rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = (TextView) rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = (TextView) rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list; the root cast needs the layout's
      // top element to be a LinearLayout.
      return new EaseRowSentTxtBinding((LinearLayout) rootView, bubble, icon, imageview, ivPlay,
          ivUserhead, llCircleInfo, llPetInfo, msgStatus, progressBar, timestamp, tvAck, tvArticle,
          tvCircleFriend, tvContent, tvDelivered, tvFans, tvSign, tvTitle, tvUserid);
    }
    // Reached only after a break; getResourceName resolves the id to its full package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
