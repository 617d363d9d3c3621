/*
 * Gives typed access to eight child views of the item_comment layout, whose root is a
 * LinearLayout. inflate creates the layout and delegates to bind, and bind can also wrap a view
 * tree that already exists. bind looks up all eight views before constructing the binding, so a
 * partly bound instance is never produced.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMediaCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFocusState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMediaCover, @NonNull ImageView ivPlay, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvFocusState, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMediaCover = ivMediaCover;
    this.ivPlay = ivPlay;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvFocusState = tvFocusState;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached, and its layout_ attributes have no container to
    // turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findViewById searches the root and all of its descendants and casts the match to the
      // declared type. A view with this ID but of a different class therefore fails with
      // ClassCastException rather than the missing-view message.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_media_cover;
      ImageView ivMediaCover = rootView.findViewById(id);
      if (ivMediaCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus_state;
      TextView tvFocusState = rootView.findViewById(id);
      if (tvFocusState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root, or any view passed to bind, to be a LinearLayout.
      // Another type throws ClassCastException after all eight lookups have succeeded.
      return new ItemCommentBinding((LinearLayout) rootView, ivAvatar, ivMediaCover, ivPlay,
          tvComment, tvContent, tvFocusState, tvName, tvTime);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_time yields
    // a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
