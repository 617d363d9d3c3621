/*
 * Binds the personal_media_comment_item layout, a LinearLayout item, to eighteen public view
 * fields plus the private root. bind checks each required ID in a fixed order and throws
 * NullPointerException with the resource name of the first one missing, so it never returns a
 * partly filled binding. llRoot is not found by ID: it is set to the root view itself, so
 * rootView, llRoot and getRoot() all refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PersonalMediaCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowViewGroup flowViewGroup;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeLinearLayout llAddress;

  /**
   * This is the same object as rootView and getRoot(); bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ShapeRelativeLayout rlMedia;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  /**
   * Typed as AppCompatEditText despite the tv prefix; bind casts the view found under
   * R.id.tvContent to that class.
   */
  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final ShapeTextView tvMediaContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private PersonalMediaCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowViewGroup flowViewGroup, @NonNull ImageView ivAvatar, @NonNull ImageView ivCover,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlay,
      @NonNull ShapeLinearLayout llAddress, @NonNull LinearLayout llRoot,
      @NonNull ShapeRelativeLayout rlMedia, @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull AppCompatEditText tvContent, @NonNull TextView tvLocationName,
      @NonNull ShapeTextView tvMediaContent, @NonNull TextView tvName, @NonNull TextView tvShare,
      @NonNull TextView tvShow, @NonNull TextView tvTime, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.flowViewGroup = flowViewGroup;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.llAddress = llAddress;
    this.llRoot = llRoot;
    this.rlMedia = rlMedia;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLocationName = tvLocationName;
    this.tvMediaContent = tvMediaContent;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvShow = tvShow;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMediaCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMediaCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.personal_media_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMediaCommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.flowViewGroup;
      FlowViewGroup flowViewGroup = (FlowViewGroup) rootView.findViewById(id);
      if (flowViewGroup == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The layout IDs mix naming styles: ll_address, tv_location_name and tv_show sit beside
      // camelCase IDs. Check each field's ID against the layout rather than deriving it from the
      // field name.
      id = R.id.ll_address;
      ShapeLinearLayout llAddress = (ShapeLinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      // There is no findViewById here because the root itself is llRoot. This step sets no id and
      // can never send control to the missing-ID path.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rlMedia;
      ShapeRelativeLayout rlMedia = (ShapeRelativeLayout) rootView.findViewById(id);
      if (rlMedia == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // If the view under this ID is a plain TextView, this line fails with ClassCastException,
      // not the missing-ID message.
      AppCompatEditText tvContent = (AppCompatEditText) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = (TextView) rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvMediaContent;
      ShapeTextView tvMediaContent = (ShapeTextView) rootView.findViewById(id);
      if (tvMediaContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = (TextView) rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = (TextView) rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbouring
      // arguments share a type (ImageView, TextView), so a swap would still compile but bind the
      // wrong views.
      return new PersonalMediaCommentItemBinding((LinearLayout) rootView, flowViewGroup, ivAvatar,
          ivCover, ivDelete, ivPlay, llAddress, llRoot, rlMedia, tvCollect, tvComment, tvContent,
          tvLocationName, tvMediaContent, tvName, tvShare, tvShow, tvTime, tvZan);
    }
    // For example, if only tvShare is absent, every lookup up to tvName succeeds, id is
    // R.id.tvShare at the break, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
