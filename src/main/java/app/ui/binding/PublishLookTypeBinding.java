/*
 * Binds the nine child views of the publish_look_type_dialog layout under a ShapeRelativeLayout
 * root: three AppCompatCheckBoxes, three RelativeLayouts, an ImageView, a TextView and a
 * ShapeTextView. inflate builds the layout and hands its root to bind. bind looks each view up by
 * id, in field order, and returns a binding only when none is null; otherwise it throws with the
 * first absent id's name. The binding sets no listeners and neither reads nor changes any check
 * box's state.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PublishLookTypeBinding implements ViewBinding {

  /**
   * The dialog's top view, returned by getRoot; bind casts the given view to ShapeRelativeLayout
   * only after every child lookup succeeds.
   */
  @NonNull private final ShapeRelativeLayout rootView;

  /**
   * The three check boxes are found by id like every other view; their checked state is exactly as
   * the layout and later callers leave it.
   */
  @NonNull
  public final AppCompatCheckBox cbFriend;

  @NonNull
  public final AppCompatCheckBox cbPrivate;

  @NonNull
  public final AppCompatCheckBox cbPublic;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rlFriend;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final RelativeLayout rlPublic;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the nine references as bind found them; because bind checks each for null first, no
   * field of a returned binding is null.
   */
  private PublishLookTypeBinding(
      @NonNull ShapeRelativeLayout rootView,
      @NonNull AppCompatCheckBox cbFriend,
      @NonNull AppCompatCheckBox cbPrivate,
      @NonNull AppCompatCheckBox cbPublic,
      @NonNull ImageView ivCancel,
      @NonNull RelativeLayout rlFriend,
      @NonNull RelativeLayout rlPrivate,
      @NonNull RelativeLayout rlPublic,
      @NonNull ShapeTextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFriend = cbFriend;
    this.cbPrivate = cbPrivate;
    this.cbPublic = cbPublic;
    this.ivCancel = ivCancel;
    this.rlFriend = rlFriend;
    this.rlPrivate = rlPrivate;
    this.rlPublic = rlPublic;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishLookTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishLookTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the value kept is the dialog's own root and not the parent. A
    // non-null parent only lends layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.publish_look_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishLookTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run from cbFriend to tvTitle and stop at the first null, so an absent tvTitle is
    // reported only when the eight views before it exist. A view with the right id but the wrong
    // class throws ClassCastException on its cast instead.
    missingId: {
      id = R.id.cbFriend;
      AppCompatCheckBox cbFriend = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbFriend == null) {
        break missingId;
      }

      id = R.id.cbPrivate;
      AppCompatCheckBox cbPrivate = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbPrivate == null) {
        break missingId;
      }

      id = R.id.cbPublic;
      AppCompatCheckBox cbPublic = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbPublic == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rlFriend;
      RelativeLayout rlFriend = (RelativeLayout) rootView.findViewById(id);
      if (rlFriend == null) {
        break missingId;
      }

      id = R.id.rlPrivate;
      RelativeLayout rlPrivate = (RelativeLayout) rootView.findViewById(id);
      if (rlPrivate == null) {
        break missingId;
      }

      id = R.id.rlPublic;
      RelativeLayout rlPublic = (RelativeLayout) rootView.findViewById(id);
      if (rlPublic == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ShapeTextView tvSure = (ShapeTextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups passed; the root cast throws ClassCastException if the
      // layout's top element is not a ShapeRelativeLayout.
      return new PublishLookTypeBinding((ShapeRelativeLayout) rootView, cbFriend, cbPrivate,
          cbPublic, ivCancel, rlFriend, rlPrivate, rlPublic, tvSure, tvTitle);
    }
    // The id still holds the value set just before the failed lookup, so the message names that
    // view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
