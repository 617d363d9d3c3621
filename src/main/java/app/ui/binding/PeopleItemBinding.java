/*
 * Holds typed references to the seven views of one item_people row under a LinearLayout root:
 * three ImageViews, a ShapeRelativeLayout, two TextViews and a plain View. inflate creates the row
 * and hands it to bind. bind resolves every child by id before building the binding and throws
 * with the resource name of the first id it cannot find. Once built, the binding lets callers set
 * the row's content through its fields without searching the tree again.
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

import com.hjq.shape.layout.ShapeRelativeLayout;

public final class PeopleItemBinding implements ViewBinding {

  /**
   * The row's top view, returned by getRoot; bind casts the view it is given to LinearLayout only
   * after all seven lookups pass.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPetAvatar;

  @NonNull
  public final ImageView ivPetIc;

  @NonNull
  public final ImageView ivPetJiao;

  @NonNull
  public final ShapeRelativeLayout rlHome;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final View vHeight;

  /**
   * Stores the references exactly as bind found them; since bind reaches this only after every
   * null check, none of the fields is null.
   */
  private PeopleItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivPetAvatar,
      @NonNull ImageView ivPetIc,
      @NonNull ImageView ivPetJiao,
      @NonNull ShapeRelativeLayout rlHome,
      @NonNull TextView tvManager,
      @NonNull TextView tvPetName,
      @NonNull View vHeight) {
    this.rootView = rootView;
    this.ivPetAvatar = ivPetAvatar;
    this.ivPetIc = ivPetIc;
    this.ivPetJiao = ivPetJiao;
    this.rlHome = rlHome;
    this.tvManager = tvManager;
    this.tvPetName = tvPetName;
    this.vHeight = vHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, a non-null parent only supplies layout params. The row is
    // added to the parent below only when attachToParent is true, and bind always receives the
    // row's root, not the parent.
    View root = inflater.inflate(R.layout.item_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivPetAvatar;
      ImageView ivPetAvatar = (ImageView) rootView.findViewById(id);
      if (ivPetAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pet_ic;
      ImageView ivPetIc = (ImageView) rootView.findViewById(id);
      if (ivPetIc == null) {
        break missingId;
      }

      // The field name and the id differ in case (ivPetJiao and ivpetjiao); the id spelling is the
      // one the layout must declare.
      id = R.id.ivpetjiao;
      ImageView ivPetJiao = (ImageView) rootView.findViewById(id);
      if (ivPetJiao == null) {
        break missingId;
      }

      id = R.id.rl_home;
      ShapeRelativeLayout rlHome = (ShapeRelativeLayout) rootView.findViewById(id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = (TextView) rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvPetName;
      TextView tvPetName = (TextView) rootView.findViewById(id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.v_height;
      // No cast is applied here, unlike the other lookups, so a view of any class with the id
      // v_height is accepted; only a null result stops the binding.
      View vHeight = rootView.findViewById(id);
      if (vHeight == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; if the row's top element is not a
      // LinearLayout, the root cast throws ClassCastException.
      return new PeopleItemBinding((LinearLayout) rootView, ivPetAvatar, ivPetIc, ivPetJiao, rlHome,
          tvManager, tvPetName, vHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
