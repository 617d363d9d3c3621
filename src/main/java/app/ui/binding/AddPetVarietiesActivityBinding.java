/*
 * Holds typed references to the list, title bar and label of the add_pet_varieties_activity
 * layout, whose root is a RelativeLayout. Both inflate overloads end in bind, and only bind calls
 * the private constructor, so every instance has all three views set. bind looks up rvVarieties,
 * titleBar and tv in that order and throws NullPointerException naming the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AddPetVarietiesActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvVarieties;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLabel;

  private AddPetVarietiesActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvVarieties, @NonNull TitleBar titleBar, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.rvVarieties = rvVarieties;
    this.titleBar = titleBar;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPetVarietiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPetVarietiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params. Attaching is done
    // by addView below, so if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.add_pet_varieties_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPetVarietiesActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rvVarieties;
      RecyclerView rvVarieties = (RecyclerView) rootView.findViewById(id);
      if (rvVarieties == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The tvLabel field is found under R.id.tv, not under an ID matching its name, so renaming
      // either one means updating this lookup.
      id = R.id.tv;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a RelativeLayout, even
      // when every lookup above has succeeded.
      return new AddPetVarietiesActivityBinding((RelativeLayout) rootView, rvVarieties, titleBar,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
