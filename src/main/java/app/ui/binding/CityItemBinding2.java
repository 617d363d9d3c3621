/*
 * Binds the item_city_list layout, whose root ConstraintLayout holds a RecyclerView and a letter
 * TextView. The root is exposed twice, through getRoot and through the public constraintRoot
 * field, and both point at the same object. inflate and bind follow the shared pattern: inflate
 * unattached, optionally add to the parent, then resolve children by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class CityItemBinding2 implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind fills it with the root view itself.
   */
  @NonNull public final ConstraintLayout constraintRoot;

  @NonNull public final RecyclerView rvCity;

  @NonNull public final TextView tvLetter;

  private CityItemBinding2(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot,
      @NonNull RecyclerView rvCity,
      @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.rvCity = rvCity;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemBinding2 bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException even when
    // both children exist.
    ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

    // A missing view breaks out with its id for the error message.
    int id;
    missingId:
    {
      id = R.id.rvCity;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      // The id uses the underscore name tv_letter while the field is tvLetter, so renaming the id
      // in the layout means changing this line.
      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      return new CityItemBinding2((ConstraintLayout) rootView, constraintRoot, rvCity, tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
