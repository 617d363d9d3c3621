/*
 * Binds the home_search_header layout, a LinearLayout with sections for circles, pets and users,
 * each holding entries numbered 1 and 2 plus a more_ link. inflate creates the tree and passes it
 * to bind. bind resolves all 37 child views by id inside one labeled block and builds the binding
 * only when every one is found. The first lookup that returns null leaves the block with its id
 * still set, and that id becomes a resource name in the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

/**
 * 搜索结果综合页头部（用户、宠物、圈子各取前两个）
 */
public final class HomeSearchHeaderBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot as a LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Circle fields come as numbered card, cover, name and fans views. Only the second slot has an
   * item view, circleItem2, with no first-slot counterpart.
   */
  @NonNull
  public final LinearLayout circleCard1;

  @NonNull
  public final LinearLayout circleCard2;

  @NonNull
  public final LinearLayout circleContent;

  @NonNull
  public final ImageView circleCover1;

  @NonNull
  public final ImageView circleCover2;

  @NonNull
  public final TextView circleFans1;

  @NonNull
  public final TextView circleFans2;

  @NonNull
  public final FrameLayout circleItem2;

  @NonNull
  public final TextView circleName1;

  @NonNull
  public final TextView circleName2;

  @NonNull
  public final LinearLayout circleSection;

  /**
   * The three more_ text views are bound like any other child; nothing here sets their text or
   * listeners.
   */
  @NonNull
  public final TextView moreCircles;

  @NonNull
  public final TextView morePets;

  @NonNull
  public final TextView moreUsers;

  /**
   * Pet fields repeat the pattern per slot (row, cover, name, fans and sign text), plus the
   * petContent and petSection LinearLayouts.
   */
  @NonNull
  public final LinearLayout petContent;

  @NonNull
  public final ImageView petCover1;

  @NonNull
  public final ImageView petCover2;

  @NonNull
  public final TextView petFans1;

  @NonNull
  public final TextView petFans2;

  @NonNull
  public final TextView petName1;

  @NonNull
  public final TextView petName2;

  @NonNull
  public final LinearLayout petRow1;

  @NonNull
  public final LinearLayout petRow2;

  @NonNull
  public final LinearLayout petSection;

  @NonNull
  public final TextView petSign1;

  @NonNull
  public final TextView petSign2;

  /**
   * User fields mirror the pet ones, with an avatar in place of the cover.
   */
  @NonNull
  public final ImageView userAvatar1;

  @NonNull
  public final ImageView userAvatar2;

  @NonNull
  public final TextView userFans1;

  @NonNull
  public final TextView userFans2;

  @NonNull
  public final TextView userName1;

  @NonNull
  public final TextView userName2;

  @NonNull
  public final LinearLayout userRow1;

  @NonNull
  public final LinearLayout userRow2;

  @NonNull
  public final LinearLayout userSection;

  @NonNull
  public final TextView userSign1;

  @NonNull
  public final TextView userSign2;

  private HomeSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout circleCard1, @NonNull LinearLayout circleCard2, @NonNull LinearLayout circleContent, @NonNull ImageView circleCover1, @NonNull ImageView circleCover2, @NonNull TextView circleFans1, @NonNull TextView circleFans2, @NonNull FrameLayout circleItem2, @NonNull TextView circleName1, @NonNull TextView circleName2, @NonNull LinearLayout circleSection, @NonNull TextView moreCircles, @NonNull TextView morePets, @NonNull TextView moreUsers, @NonNull LinearLayout petContent, @NonNull ImageView petCover1, @NonNull ImageView petCover2, @NonNull TextView petFans1, @NonNull TextView petFans2, @NonNull TextView petName1, @NonNull TextView petName2, @NonNull LinearLayout petRow1, @NonNull LinearLayout petRow2, @NonNull LinearLayout petSection, @NonNull TextView petSign1, @NonNull TextView petSign2, @NonNull ImageView userAvatar1, @NonNull ImageView userAvatar2, @NonNull TextView userFans1, @NonNull TextView userFans2, @NonNull TextView userName1, @NonNull TextView userName2, @NonNull LinearLayout userRow1, @NonNull LinearLayout userRow2, @NonNull LinearLayout userSection, @NonNull TextView userSign1, @NonNull TextView userSign2) {
    this.rootView = rootView;
    this.circleCard1 = circleCard1;
    this.circleCard2 = circleCard2;
    this.circleContent = circleContent;
    this.circleCover1 = circleCover1;
    this.circleCover2 = circleCover2;
    this.circleFans1 = circleFans1;
    this.circleFans2 = circleFans2;
    this.circleItem2 = circleItem2;
    this.circleName1 = circleName1;
    this.circleName2 = circleName2;
    this.circleSection = circleSection;
    this.moreCircles = moreCircles;
    this.morePets = morePets;
    this.moreUsers = moreUsers;
    this.petContent = petContent;
    this.petCover1 = petCover1;
    this.petCover2 = petCover2;
    this.petFans1 = petFans1;
    this.petFans2 = petFans2;
    this.petName1 = petName1;
    this.petName2 = petName2;
    this.petRow1 = petRow1;
    this.petRow2 = petRow2;
    this.petSection = petSection;
    this.petSign1 = petSign1;
    this.petSign2 = petSign2;
    this.userAvatar1 = userAvatar1;
    this.userAvatar2 = userAvatar2;
    this.userFans1 = userFans1;
    this.userFans2 = userFans2;
    this.userName1 = userName1;
    this.userName2 = userName2;
    this.userRow1 = userRow1;
    this.userRow2 = userRow2;
    this.userSection = userSection;
    this.userSign1 = userSign1;
    this.userSign2 = userSign2;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with false still lets it supply LayoutParams. Attaching
    // is left to addView below, which throws a NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.home_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // Lookups run in field-name order (circles, then the more_ links, pets and users), so only the
    // first missing view in that order is reported, even when several are absent.
    missingId: {
      id = R.id.circle_card1;
      // findViewById searches the whole subtree, so a view only needs its id somewhere below the
      // root, not as a direct child.
      LinearLayout circleCard1 = rootView.findViewById(id);
      if (circleCard1 == null) {
        break missingId;
      }

      id = R.id.circle_card2;
      LinearLayout circleCard2 = rootView.findViewById(id);
      if (circleCard2 == null) {
        break missingId;
      }

      id = R.id.circle_content;
      LinearLayout circleContent = rootView.findViewById(id);
      if (circleContent == null) {
        break missingId;
      }

      id = R.id.circle_cover1;
      ImageView circleCover1 = rootView.findViewById(id);
      if (circleCover1 == null) {
        break missingId;
      }

      id = R.id.circle_cover2;
      ImageView circleCover2 = rootView.findViewById(id);
      if (circleCover2 == null) {
        break missingId;
      }

      id = R.id.circle_fans1;
      TextView circleFans1 = rootView.findViewById(id);
      if (circleFans1 == null) {
        break missingId;
      }

      id = R.id.circle_fans2;
      TextView circleFans2 = rootView.findViewById(id);
      if (circleFans2 == null) {
        break missingId;
      }

      // The one FrameLayout among the children. If the layout gives this id another view class,
      // the assignment fails with a ClassCastException rather than taking the break.
      id = R.id.circle_item2;
      FrameLayout circleItem2 = rootView.findViewById(id);
      if (circleItem2 == null) {
        break missingId;
      }

      id = R.id.circle_name1;
      TextView circleName1 = rootView.findViewById(id);
      if (circleName1 == null) {
        break missingId;
      }

      id = R.id.circle_name2;
      TextView circleName2 = rootView.findViewById(id);
      if (circleName2 == null) {
        break missingId;
      }

      id = R.id.circle_section;
      LinearLayout circleSection = rootView.findViewById(id);
      if (circleSection == null) {
        break missingId;
      }

      id = R.id.more_circles;
      TextView moreCircles = rootView.findViewById(id);
      if (moreCircles == null) {
        break missingId;
      }

      id = R.id.more_pets;
      TextView morePets = rootView.findViewById(id);
      if (morePets == null) {
        break missingId;
      }

      id = R.id.more_users;
      TextView moreUsers = rootView.findViewById(id);
      if (moreUsers == null) {
        break missingId;
      }

      // Pet lookups start here; a missing pet view is reported only if every circle and more_ view
      // was found.
      id = R.id.pet_content;
      LinearLayout petContent = rootView.findViewById(id);
      if (petContent == null) {
        break missingId;
      }

      id = R.id.pet_cover1;
      ImageView petCover1 = rootView.findViewById(id);
      if (petCover1 == null) {
        break missingId;
      }

      id = R.id.pet_cover2;
      ImageView petCover2 = rootView.findViewById(id);
      if (petCover2 == null) {
        break missingId;
      }

      id = R.id.pet_fans1;
      TextView petFans1 = rootView.findViewById(id);
      if (petFans1 == null) {
        break missingId;
      }

      id = R.id.pet_fans2;
      TextView petFans2 = rootView.findViewById(id);
      if (petFans2 == null) {
        break missingId;
      }

      id = R.id.pet_name1;
      TextView petName1 = rootView.findViewById(id);
      if (petName1 == null) {
        break missingId;
      }

      id = R.id.pet_name2;
      TextView petName2 = rootView.findViewById(id);
      if (petName2 == null) {
        break missingId;
      }

      id = R.id.pet_row1;
      LinearLayout petRow1 = rootView.findViewById(id);
      if (petRow1 == null) {
        break missingId;
      }

      id = R.id.pet_row2;
      LinearLayout petRow2 = rootView.findViewById(id);
      if (petRow2 == null) {
        break missingId;
      }

      id = R.id.pet_section;
      LinearLayout petSection = rootView.findViewById(id);
      if (petSection == null) {
        break missingId;
      }

      id = R.id.pet_sign1;
      TextView petSign1 = rootView.findViewById(id);
      if (petSign1 == null) {
        break missingId;
      }

      id = R.id.pet_sign2;
      TextView petSign2 = rootView.findViewById(id);
      if (petSign2 == null) {
        break missingId;
      }

      // User lookups come last, so an absent user view surfaces only after all pet views have
      // resolved.
      id = R.id.user_avatar1;
      ImageView userAvatar1 = rootView.findViewById(id);
      if (userAvatar1 == null) {
        break missingId;
      }

      id = R.id.user_avatar2;
      ImageView userAvatar2 = rootView.findViewById(id);
      if (userAvatar2 == null) {
        break missingId;
      }

      id = R.id.user_fans1;
      TextView userFans1 = rootView.findViewById(id);
      if (userFans1 == null) {
        break missingId;
      }

      id = R.id.user_fans2;
      TextView userFans2 = rootView.findViewById(id);
      if (userFans2 == null) {
        break missingId;
      }

      id = R.id.user_name1;
      TextView userName1 = rootView.findViewById(id);
      if (userName1 == null) {
        break missingId;
      }

      id = R.id.user_name2;
      TextView userName2 = rootView.findViewById(id);
      if (userName2 == null) {
        break missingId;
      }

      id = R.id.user_row1;
      LinearLayout userRow1 = rootView.findViewById(id);
      if (userRow1 == null) {
        break missingId;
      }

      id = R.id.user_row2;
      LinearLayout userRow2 = rootView.findViewById(id);
      if (userRow2 == null) {
        break missingId;
      }

      id = R.id.user_section;
      LinearLayout userSection = rootView.findViewById(id);
      if (userSection == null) {
        break missingId;
      }

      id = R.id.user_sign1;
      TextView userSign1 = rootView.findViewById(id);
      if (userSign1 == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 37 views exist.
      id = R.id.user_sign2;
      TextView userSign2 = rootView.findViewById(id);
      if (userSign2 == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException when the layout's root is not a LinearLayout,
      // after all child lookups have already succeeded.
      return new HomeSearchHeaderBinding((LinearLayout) rootView, circleCard1, circleCard2, circleContent, circleCover1, circleCover2, circleFans1, circleFans2, circleItem2, circleName1, circleName2, circleSection, moreCircles, morePets, moreUsers, petContent, petCover1, petCover2, petFans1, petFans2, petName1, petName2, petRow1, petRow2, petSection, petSign1, petSign2, userAvatar1, userAvatar2, userFans1, userFans2, userName1, userName2, userRow1, userRow2, userSection, userSign1, userSign2);
    }
    // getResourceName gives the package:type/name form. The NullPointerException that follows
    // means a caller never gets a partly bound header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
