/*
 * Holds typed references to the five child views of the item_pet_family_people layout. The inflate
 * overloads feed the inflated root to bind. bind looks up every ID and builds an instance only
 * when none is missing; otherwise it throws naming the first absent ID.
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

public final class PetFamilyPeopleBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * petAvatar comes from R.id.ivPetAvatar, petJiaoIcon from R.id.ivpetjiao and homeLayout from
   * R.id.ll_home.
   */
  @NonNull
  public final ImageView petAvatar;

  @NonNull
  public final ImageView petJiaoIcon;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final TextView managerText;

  @NonNull
  public final TextView petNameText;

  private PetFamilyPeopleBinding(@NonNull LinearLayout rootView, @NonNull ImageView petAvatar,
      @NonNull ImageView petJiaoIcon, @NonNull LinearLayout homeLayout,
      @NonNull TextView managerText, @NonNull TextView petNameText) {
    this.rootView = rootView;
    this.petAvatar = petAvatar;
    this.petJiaoIcon = petJiaoIcon;
    this.homeLayout = homeLayout;
    this.managerText = managerText;
    this.petNameText = petNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetFamilyPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetFamilyPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root that bind needs,
    // even when it is attached on the next line.
    View root = inflater.inflate(R.layout.item_pet_family_people, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetFamilyPeopleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Checks run in the order shown. If both ll_home and tv_manager are missing, the exception
    // names ll_home.
    missingId: {
      id = R.id.ivPetAvatar;
      ImageView petAvatar = rootView.findViewById(id);
      if (petAvatar == null) {
        break missingId;
      }

      id = R.id.ivpetjiao;
      ImageView petJiaoIcon = rootView.findViewById(id);
      if (petJiaoIcon == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView managerText = rootView.findViewById(id);
      if (managerText == null) {
        break missingId;
      }

      id = R.id.tvPetName;
      TextView petNameText = rootView.findViewById(id);
      if (petNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PetFamilyPeopleBinding((LinearLayout) rootView, petAvatar, petJiaoIcon,
          homeLayout, managerText, petNameText);
    }
    // Gives the full package:type/entry name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
