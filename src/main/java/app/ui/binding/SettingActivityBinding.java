/*
 * Binds the settings screen, exposing nine SettingBar rows and one SwitchButton as typed fields
 * under a LinearLayout root. inflate turns the layout into views, and bind fetches all ten in a
 * fixed order, building the holder only when none is missing. Callers then work only with the
 * fields; the holder holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar sbSettingAbout;

  @NonNull
  public final SettingBar sbSettingAgreement;

  @NonNull
  public final SettingBar sbSettingAuto;

  @NonNull
  public final SettingBar sbSettingCache;

  @NonNull
  public final SettingBar sbSettingExit;

  @NonNull
  public final SettingBar sbSettingLanguage;

  @NonNull
  public final SettingBar sbSettingPassword;

  @NonNull
  public final SettingBar sbSettingPhone;

  /**
   * Unlike its neighbours this field is a SwitchButton, not a SettingBar. If the layout declared a
   * different type under sb_setting_switch, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final SwitchButton sbSettingSwitch;

  @NonNull
  public final SettingBar sbSettingUpdate;

  /**
   * Private, so instances are created only by bind, after all ten views are found.
   */
  private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull SettingBar sbSettingAbout,
      @NonNull SettingBar sbSettingAgreement, @NonNull SettingBar sbSettingAuto,
      @NonNull SettingBar sbSettingCache, @NonNull SettingBar sbSettingExit,
      @NonNull SettingBar sbSettingLanguage, @NonNull SettingBar sbSettingPassword,
      @NonNull SettingBar sbSettingPhone, @NonNull SwitchButton sbSettingSwitch,
      @NonNull SettingBar sbSettingUpdate) {
    this.rootView = rootView;
    this.sbSettingAbout = sbSettingAbout;
    this.sbSettingAgreement = sbSettingAgreement;
    this.sbSettingAuto = sbSettingAuto;
    this.sbSettingCache = sbSettingCache;
    this.sbSettingExit = sbSettingExit;
    this.sbSettingLanguage = sbSettingLanguage;
    this.sbSettingPassword = sbSettingPassword;
    this.sbSettingPhone = sbSettingPhone;
    this.sbSettingSwitch = sbSettingSwitch;
    this.sbSettingUpdate = sbSettingUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the screen's own root. The flag is
    // applied afterwards through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id first and stops the chain on null. For a layout missing
    // sb_setting_language, the lookups for about, agreement, auto, cache and exit succeed, the
    // sixth breaks out, the last four are skipped, and the exception names sb_setting_language.
    missingId: {
      id = R.id.sb_setting_about;
      SettingBar sbSettingAbout = rootView.findViewById(id);
      if (sbSettingAbout == null) {
        break missingId;
      }

      id = R.id.sb_setting_agreement;
      SettingBar sbSettingAgreement = rootView.findViewById(id);
      if (sbSettingAgreement == null) {
        break missingId;
      }

      id = R.id.sb_setting_auto;
      SettingBar sbSettingAuto = rootView.findViewById(id);
      if (sbSettingAuto == null) {
        break missingId;
      }

      id = R.id.sb_setting_cache;
      SettingBar sbSettingCache = rootView.findViewById(id);
      if (sbSettingCache == null) {
        break missingId;
      }

      id = R.id.sb_setting_exit;
      SettingBar sbSettingExit = rootView.findViewById(id);
      if (sbSettingExit == null) {
        break missingId;
      }

      id = R.id.sb_setting_language;
      SettingBar sbSettingLanguage = rootView.findViewById(id);
      if (sbSettingLanguage == null) {
        break missingId;
      }

      id = R.id.sb_setting_password;
      SettingBar sbSettingPassword = rootView.findViewById(id);
      if (sbSettingPassword == null) {
        break missingId;
      }

      id = R.id.sb_setting_phone;
      SettingBar sbSettingPhone = rootView.findViewById(id);
      if (sbSettingPhone == null) {
        break missingId;
      }

      id = R.id.sb_setting_switch;
      SwitchButton sbSettingSwitch = rootView.findViewById(id);
      if (sbSettingSwitch == null) {
        break missingId;
      }

      id = R.id.sb_setting_update;
      SettingBar sbSettingUpdate = rootView.findViewById(id);
      if (sbSettingUpdate == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the ten views are passed in the constructor's parameter
      // order.
      return new SettingActivityBinding((LinearLayout) rootView, sbSettingAbout, sbSettingAgreement,
          sbSettingAuto, sbSettingCache, sbSettingExit, sbSettingLanguage, sbSettingPassword,
          sbSettingPhone, sbSettingSwitch, sbSettingUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps each @NonNull field truthful, because a holder is never created with a
    // view left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
