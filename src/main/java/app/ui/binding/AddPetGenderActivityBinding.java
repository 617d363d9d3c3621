/*
 * Wraps the add_pet_gender_activity layout so callers reach its title bar and three text views
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind resolves every required child by ID and throws a NullPointerException
 * naming the first one that is absent. bind can also be called directly on a view tree inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;

public final class AddPetGenderActivityBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TitleBar titleBar;

  @NonNull public final TextView tv;

  @NonNull public final TextView tvBoy;

  @NonNull public final TextView tvGirl;

  private AddPetGenderActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tv, @NonNull TextView tvBoy,
      @NonNull TextView tvGirl) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPetGenderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPetGenderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent only supplies layout params. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_pet_gender_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPetGenderActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found; a tree without tvBoy leaves id at R.id.tvBoy.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvBoy;
      TextView tvBoy = rootView.findViewById(id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tvGirl;
      TextView tvGirl = rootView.findViewById(id);
      if (tvGirl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException rather
      // than the missing-view error.
      return new AddPetGenderActivityBinding((RelativeLayout) rootView, titleBar, tv, tvBoy,
          tvGirl);
    }
    // getResourceName gives the full package:type/entry form, so the message ends like :id/tvBoy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
