/*
 * Turns the item_pet_family layout into a holder for its root LinearLayout and nine typed child
 * views, including a nested RecyclerView. Every path to an instance goes through bind: the inflate
 * overloads inflate the layout, optionally add it to a parent, and then call bind. bind performs
 * one findViewById per required id in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, so no field of a built holder is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is set
 * exactly once there.
 */
public final class PetFamilyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView showMoreIcon;

  @NonNull
  public final ImageView whatIcon;

  @NonNull
  public final LinearLayout addFamilyLayout;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final LinearLayout showMoreLayout;

  @NonNull
  public final TextView petNameText;

  /**
   * Only found here, never configured: this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView familyPeopleList;

  @NonNull
  public final TextView showMoreText;

  private PetFamilyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView showMoreIcon,
      @NonNull ImageView whatIcon, @NonNull LinearLayout addFamilyLayout,
      @NonNull LinearLayout homeLayout, @NonNull LinearLayout manageLayout,
      @NonNull LinearLayout showMoreLayout, @NonNull TextView petNameText,
      @NonNull RecyclerView familyPeopleList, @NonNull TextView showMoreText) {
    this.rootView = rootView;
    this.showMoreIcon = showMoreIcon;
    this.whatIcon = whatIcon;
    this.addFamilyLayout = addFamilyLayout;
    this.homeLayout = homeLayout;
    this.manageLayout = manageLayout;
    this.showMoreLayout = showMoreLayout;
    this.petNameText = petNameText;
    this.familyPeopleList = familyPeopleList;
    this.showMoreText = showMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetFamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetFamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by the explicit addView
    // below, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_pet_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetFamilyItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order of checks is ivShowMore, ivWhat, llAddFamily, ll_home, ll_show_more, pet_name_home,
      // rvFamilyPeople, tvShowMore; a lookup that fails leaves id on that entry and skips the
      // rest.
      id = R.id.ivShowMore;
      ImageView showMoreIcon = rootView.findViewById(id);
      if (showMoreIcon == null) {
        break missingId;
      }

      id = R.id.ivWhat;
      ImageView whatIcon = rootView.findViewById(id);
      if (whatIcon == null) {
        break missingId;
      }

      id = R.id.llAddFamily;
      LinearLayout addFamilyLayout = rootView.findViewById(id);
      if (addFamilyLayout == null) {
        break missingId;
      }

      // Some ids here use underscores while the fields do not, so homeLayout maps to R.id.ll_home
      // and petNameText to R.id.pet_name_home.
      id = R.id.ll_home;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      LinearLayout manageLayout = rootView.findViewById(id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout showMoreLayout = rootView.findViewById(id);
      if (showMoreLayout == null) {
        break missingId;
      }

      id = R.id.pet_name_home;
      TextView petNameText = rootView.findViewById(id);
      if (petNameText == null) {
        break missingId;
      }

      id = R.id.rvFamilyPeople;
      RecyclerView familyPeopleList = rootView.findViewById(id);
      if (familyPeopleList == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView showMoreText = rootView.findViewById(id);
      if (showMoreText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new PetFamilyItemBinding((LinearLayout) rootView, showMoreIcon, whatIcon,
          addFamilyLayout, homeLayout, manageLayout, showMoreLayout, petNameText, familyPeopleList,
          showMoreText);
    }
    // Converts the id left by the failed lookup into its package:type/entry name, for example one
    // ending in id/ll_manage, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
