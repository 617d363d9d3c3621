/*
 * Binds the item_family_manager layout: a LinearLayout root with three image views, a
 * ShapeRelativeLayout, three text views and one plain View. inflate creates the root and passes it
 * to bind. bind resolves the eight ids in order and calls the private constructor only when all of
 * them are present. The first absent id becomes a NullPointerException carrying its resource name,
 * and getRoot returns the same root bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FamilyManagerItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivPetAvatar;

  /**
   * Looked up under the id ivpetjiao, whose spelling differs from this field's name, so renaming
   * either side means updating bind.
   */
  @NonNull
  public final ImageView ivPetJiao;

  @NonNull
  public final ShapeRelativeLayout rlHome;

  @NonNull
  public final ShapeTextView tvFamilyManager;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvPetName;

  /**
   * Typed as a plain View, so callers get only View methods, such as visibility or layout params,
   * unless they cast.
   */
  @NonNull
  public final View vHeight;

  private FamilyManagerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMove,
      @NonNull ImageView ivPetAvatar, @NonNull ImageView ivPetJiao,
      @NonNull ShapeRelativeLayout rlHome, @NonNull ShapeTextView tvFamilyManager,
      @NonNull TextView tvManager, @NonNull TextView tvPetName, @NonNull View vHeight) {
    this.rootView = rootView;
    this.ivMove = ivMove;
    this.ivPetAvatar = ivPetAvatar;
    this.ivPetJiao = ivPetJiao;
    this.rlHome = rlHome;
    this.tvFamilyManager = tvFamilyManager;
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
  public static FamilyManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument overload, the root gets no container layout
    // params. With a parent it gets them but stays detached until the addView below.
    View root = inflater.inflate(R.layout.item_family_manager, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyManagerItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_move;
      ImageView ivMove = rootView.findViewById(R.id.iv_move);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.ivPetAvatar;
      ImageView ivPetAvatar = rootView.findViewById(R.id.ivPetAvatar);
      if (ivPetAvatar == null) {
        break missingId;
      }

      id = R.id.ivpetjiao;
      ImageView ivPetJiao = rootView.findViewById(R.id.ivpetjiao);
      if (ivPetJiao == null) {
        break missingId;
      }

      id = R.id.rl_home;
      ShapeRelativeLayout rlHome = rootView.findViewById(R.id.rl_home);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.tv_family_manager;
      ShapeTextView tvFamilyManager = rootView.findViewById(R.id.tv_family_manager);
      if (tvFamilyManager == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(R.id.tv_manager);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvPetName;
      TextView tvPetName = rootView.findViewById(R.id.tvPetName);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.v_height;
      View vHeight = rootView.findViewById(R.id.v_height);
      if (vHeight == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. ivMove, ivPetAvatar and
      // ivPetJiao are all ImageView, so a swap among them would still compile.
      return new FamilyManagerItemBinding((LinearLayout) rootView, ivMove, ivPetAvatar, ivPetJiao,
          rlHome, tvFamilyManager, tvManager, tvPetName, vHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
