/*
 * Keeps typed references to the views of the personal data activity layout: four library
 * SettingBar rows and an avatar image view under a LinearLayout root. inflate creates the layout
 * and passes its root to bind. bind looks up the five child views in order and either returns a
 * complete binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.layout.SettingBar;

/**
 * Every public field is final and refers to a view that bind has already found.
 */
public final class PersonalDataActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar flPersonDataAvatar;

  @NonNull
  public final AppCompatImageView ivPersonDataAvatar;

  @NonNull
  public final SettingBar sbPersonDataAddress;

  @NonNull
  public final SettingBar sbPersonDataId;

  @NonNull
  public final SettingBar sbPersonDataName;

  /**
   * Stores the arguments as given; only bind calls it.
   */
  private PersonalDataActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar flPersonDataAvatar, @NonNull AppCompatImageView ivPersonDataAvatar,
      @NonNull SettingBar sbPersonDataAddress, @NonNull SettingBar sbPersonDataId,
      @NonNull SettingBar sbPersonDataName) {
    this.rootView = rootView;
    this.flPersonDataAvatar = flPersonDataAvatar;
    this.ivPersonDataAvatar = ivPersonDataAvatar;
    this.sbPersonDataAddress = sbPersonDataAddress;
    this.sbPersonDataId = sbPersonDataId;
    this.sbPersonDataName = sbPersonDataName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.personal_data_activity, parent, false);
    // Manual attach; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDataActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from here skips the return, and the throw below reads the id of the view just tried.
    missingId: {
      id = R.id.fl_person_data_avatar;
      // flPersonDataAvatar is typed SettingBar, so a view found under this id is assigned to that
      // type without a separate type check.
      SettingBar flPersonDataAvatar = rootView.findViewById(id);
      if (flPersonDataAvatar == null) {
        break missingId;
      }

      id = R.id.iv_person_data_avatar;
      // The avatar image is looked up from the root like the rest, so it may sit anywhere in the
      // tree.
      AppCompatImageView ivPersonDataAvatar = rootView.findViewById(id);
      if (ivPersonDataAvatar == null) {
        break missingId;
      }

      id = R.id.sb_person_data_address;
      SettingBar sbPersonDataAddress = rootView.findViewById(id);
      if (sbPersonDataAddress == null) {
        break missingId;
      }

      id = R.id.sb_person_data_id;
      SettingBar sbPersonDataId = rootView.findViewById(id);
      if (sbPersonDataId == null) {
        break missingId;
      }

      id = R.id.sb_person_data_name;
      SettingBar sbPersonDataName = rootView.findViewById(id);
      if (sbPersonDataName == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a LinearLayout.
      return new PersonalDataActivityBinding((LinearLayout) rootView, flPersonDataAvatar,
          ivPersonDataAvatar, sbPersonDataAddress, sbPersonDataId, sbPersonDataName);
    }
    // For example, a missing sb_person_data_name gives a message ending in id/sb_person_data_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
