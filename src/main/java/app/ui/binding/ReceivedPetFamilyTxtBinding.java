/*
 * Binds the ease_row_received_pet_family_txt layout and exposes fourteen views of a received
 * message row. These are the bubble, avatar and icon, a pet info container, a status image and
 * progress bar, an image RecyclerView and seven text views. bind looks them up one at a time in
 * declaration order inside a single labeled block, updating id before each lookup. The first null
 * lookup breaks out to a NullPointerException naming that ID. All fourteen are required, so a row
 * layout that omits any of them cannot be bound by this class.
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

public final class ReceivedPetFamilyTxtBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ShapeLinearLayout bubble;

  @NonNull public final ImageView icon;

  /**
   * Resolved from R.id.iv_userhead.
   */
  @NonNull public final EaseImageView avatar;

  /**
   * Resolved from R.id.ll_pet_info.
   */
  @NonNull public final LinearLayout petInfoLayout;

  @NonNull public final ImageView msgStatus;

  @NonNull public final ProgressBar progressBar;

  /**
   * Resolved from R.id.rvImg.
   */
  @NonNull public final RecyclerView imageList;

  @NonNull public final TextView timestamp;

  @NonNull public final TextView tvAck;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvDelivered;

  @NonNull public final TextView tvSign;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvUserid;

  private ReceivedPetFamilyTxtBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout bubble, @NonNull ImageView icon, @NonNull EaseImageView avatar,
      @NonNull LinearLayout petInfoLayout, @NonNull ImageView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView imageList,
      @NonNull TextView timestamp, @NonNull TextView tvAck, @NonNull TextView tvContent,
      @NonNull TextView tvDelivered, @NonNull TextView tvSign, @NonNull TextView tvTitle,
      @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.icon = icon;
    this.avatar = avatar;
    this.petInfoLayout = petInfoLayout;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.imageList = imageList;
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
  public static ReceivedPetFamilyTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedPetFamilyTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.ease_row_received_pet_family_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedPetFamilyTxtBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten right before each findViewById, a break always leaves it equal to
    // the failing lookup. If only tv_delivered is absent, ten lookups succeed and id is
    // R.id.tv_delivered.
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
      EaseImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_pet_info;
      LinearLayout petInfoLayout = rootView.findViewById(id);
      if (petInfoLayout == null) {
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
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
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

      // Reached only after all fourteen lookups succeed; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ReceivedPetFamilyTxtBinding((LinearLayout) rootView, bubble, icon, avatar,
          petInfoLayout, msgStatus, progressBar, imageList, timestamp, tvAck, tvContent,
          tvDelivered, tvSign, tvTitle, tvUserid);
    }
    // The resolved name ends with the entry of the failing ID, such as :id/tv_delivered in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
