/*
 * Holds typed references to the views of the pet-division screen so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and hand
 * its root to bind. bind searches for each required child in a fixed order. It either returns a
 * holder with every field set or throws on the first view it cannot find. The holder keeps no
 * state beyond these final references.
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

import com.hjq.shape.view.ShapeEditText;

public final class ActivityPetDivisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelIcon;

  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final LinearLayout llPet;

  @NonNull
  public final LinearLayout llPetType;

  @NonNull
  public final LinearLayout llSearchPet;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView petDivision;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final RecyclerView rvPetList;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final TextView tvCName;

  /**
   * Private, so every instance comes from bind after all eleven child lookups have succeeded.
   */
  private ActivityPetDivisionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelIcon,
      @NonNull ShapeEditText etSearch, @NonNull LinearLayout llPet, @NonNull LinearLayout llPetType,
      @NonNull LinearLayout llSearchPet, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView petDivision, @NonNull ImageView returnIcon,
      @NonNull RecyclerView rvPetList, @NonNull RecyclerView rvSearchList,
      @NonNull TextView tvCName) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.etSearch = etSearch;
    this.llPet = llPet;
    this.llPetType = llPetType;
    this.llSearchPet = llSearchPet;
    this.llTitle = llTitle;
    this.petDivision = petDivision;
    this.returnIcon = returnIcon;
    this.rvPetList = rvPetList;
    this.rvSearchList = rvSearchList;
    this.tvCName = tvCName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one; use the
    // three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attachment is
    // always false here and is done by hand below, so bind receives the inflated root rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_pet_division, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDivisionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the
    // missing view. For example, if cancel_icon is found but etSearch is not, the block exits at
    // the second check, the remaining nine views are never searched, and the message names
    // etSearch.
    missingId: {
      id = R.id.cancel_icon;
      TextView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.etSearch;
      ShapeEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_pet;
      LinearLayout llPet = rootView.findViewById(id);
      if (llPet == null) {
        break missingId;
      }

      id = R.id.ll_pet_type;
      LinearLayout llPetType = rootView.findViewById(id);
      if (llPetType == null) {
        break missingId;
      }

      id = R.id.ll_search_pet;
      LinearLayout llSearchPet = rootView.findViewById(id);
      if (llSearchPet == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pet_division;
      RecyclerView petDivision = rootView.findViewById(id);
      if (petDivision == null) {
        break missingId;
      }

      id = R.id.return_icon;
      ImageView returnIcon = rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.rv_pet_list;
      RecyclerView rvPetList = rootView.findViewById(id);
      if (rvPetList == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = rootView.findViewById(id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.tv_c_name;
      TextView tvCName = rootView.findViewById(id);
      if (tvCName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityPetDivisionBinding((LinearLayout) rootView, cancelIcon, etSearch, llPet,
          llPetType, llSearchPet, llTitle, petDivision, returnIcon, rvPetList, rvSearchList,
          tvCName);
    }
    // Turns the numeric ID into its readable package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
