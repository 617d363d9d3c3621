/*
 * Binds the pet_one_layout layout to four typed child views, two ImageViews and two TextViews,
 * under a ConstraintLayout root rather than a LinearLayout. Creation goes through inflate or bind.
 * bind finds all four by ID in a fixed order and only then calls the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class PetOneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPetAvatar;

  @NonNull
  public final ImageView ivpetjiao;

  @NonNull
  public final TextView tvPetFans;

  @NonNull
  public final TextView tvPetName;

  private PetOneLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPetAvatar,
      @NonNull ImageView ivpetjiao, @NonNull TextView tvPetFans, @NonNull TextView tvPetName) {
    this.rootView = rootView;
    this.ivPetAvatar = ivPetAvatar;
    this.ivpetjiao = ivpetjiao;
    this.tvPetFans = tvPetFans;
    this.tvPetName = tvPetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers can use its constraint-specific API without casting
    // the result.
    return rootView;
  }

  @NonNull
  public static PetOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand through addView below, so the returned root is the inflated view
    // and bind can cast it.
    View root = inflater.inflate(R.layout.pet_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetOneLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, ivPetAvatar, ivpetjiao, tvPetFans, then tvPetName, and the
      // first one that is absent is the one reported.
      id = R.id.ivPetAvatar;
      ImageView ivPetAvatar = rootView.findViewById(id);
      if (ivPetAvatar == null) {
        break missingId;
      }

      id = R.id.ivpetjiao;
      ImageView ivpetjiao = rootView.findViewById(id);
      if (ivpetjiao == null) {
        break missingId;
      }

      id = R.id.tvPetFans;
      TextView tvPetFans = rootView.findViewById(id);
      if (tvPetFans == null) {
        break missingId;
      }

      id = R.id.tvPetName;
      TextView tvPetName = rootView.findViewById(id);
      if (tvPetName == null) {
        break missingId;
      }

      // bind expects the root of pet_one_layout. Passing a view of another type throws
      // ClassCastException here, even if it contains all four IDs.
      return new PetOneLayoutBinding((ConstraintLayout) rootView, ivPetAvatar, ivpetjiao, tvPetFans,
          tvPetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
