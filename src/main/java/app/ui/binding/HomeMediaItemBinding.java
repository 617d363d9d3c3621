/*
 * Binds a media item layout: a linear-layout root with a flow group, avatar and more images, an
 * address block, and several text views. It also holds an editable content field, follow and
 * relation buttons and two plain views. inflate produces the tree from the layout resource without
 * attaching it, then bind resolves the children in a fixed order and returns a binding only when
 * all of them are present. The first missing child stops the lookups and is named in a
 * NullPointerException. The content field is the root itself and is never looked up.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class HomeMediaItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowViewGroup flowGroups;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ShapeLinearLayout addressLayout;

  /**
   * Holds the same object as rootView, exposed publicly with the LinearLayout type, whereas
   * rootView itself is private and reached through getRoot.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView activityText;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView commentText;

  /**
   * Typed as an editable text view, so the layout's tvContent element must be an AppCompatEditText
   * or a subclass; a plain TextView there would make the lookup's assignment fail with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText contentInput;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ShapeTextView followButton;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView relationButton;

  @NonNull
  public final ShapeTextView relationshipButton;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView showText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final View view;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which passes views it has already found in the
   * tree.
   */
  private HomeMediaItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowViewGroup flowGroups, @NonNull ImageView avatarImage,
      @NonNull ImageView moreImage, @NonNull ShapeLinearLayout addressLayout,
      @NonNull LinearLayout content, @NonNull TextView activityText,
      @NonNull TextView collectText, @NonNull TextView commentText,
      @NonNull AppCompatEditText contentInput, @NonNull TextView distanceText,
      @NonNull ShapeTextView followButton, @NonNull TextView locationText,
      @NonNull TextView nameText, @NonNull ShapeTextView relationButton,
      @NonNull ShapeTextView relationshipButton, @NonNull TextView shareText,
      @NonNull TextView showText, @NonNull TextView likeText, @NonNull View view,
      @NonNull View divider) {
    this.rootView = rootView;
    this.flowGroups = flowGroups;
    this.avatarImage = avatarImage;
    this.moreImage = moreImage;
    this.addressLayout = addressLayout;
    this.content = content;
    this.activityText = activityText;
    this.collectText = collectText;
    this.commentText = commentText;
    this.contentInput = contentInput;
    this.distanceText = distanceText;
    this.followButton = followButton;
    this.locationText = locationText;
    this.nameText = nameText;
    this.relationButton = relationButton;
    this.relationshipButton = relationshipButton;
    this.shareText = shareText;
    this.showText = showText;
    this.likeText = likeText;
    this.view = view;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the
   * one-argument overload always passes null and false.
   */
  @NonNull
  public static HomeMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMediaItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    // The block is left either by the return at its end or by a break; only the break reaches the
    // error path below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.flowViewGroups;
      FlowViewGroup flowGroups = rootView.findViewById(id);
      if (flowGroups == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.ll_address;
      ShapeLinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than searched for. A root that is not a
      // LinearLayout throws ClassCastException at this point, before tvActivity and the later
      // children are checked, and no missing-view message is produced for them.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tvActivity;
      TextView activityText = rootView.findViewById(id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView collectText = rootView.findViewById(id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatEditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      // For example, with every view up to tvContent present but tv_distance absent, id is
      // R.id.tv_distance when the break runs, and the remaining ten lookups are skipped.
      id = R.id.tv_distance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ShapeTextView followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      ShapeTextView relationButton = rootView.findViewById(id);
      if (relationButton == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      ShapeTextView relationshipButton = rootView.findViewById(id);
      if (relationshipButton == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView showText = rootView.findViewById(id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.v_view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The arguments follow the field order, and the root object is passed twice: once cast as
      // rootView and once as content.
      return new HomeMediaItemBinding((LinearLayout) rootView, flowGroups, avatarImage, moreImage,
          addressLayout, content, activityText, collectText, commentText, contentInput,
          distanceText, followButton, locationText, nameText, relationButton, relationshipButton,
          shareText, showText, likeText, view, divider);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
