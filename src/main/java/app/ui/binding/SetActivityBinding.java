/*
 * Binds the set_activity layout to seventeen typed fields under a LinearLayout root. Seven of them
 * are LayoutSetItemBinding objects: for those, bind finds the row's root view by ID and wraps it
 * with LayoutSetItemBinding.bind, so a row's own children are reached through that nested binding.
 * The rest are single views, including a Switch and a ConstraintLayout. Everything is looked up in
 * one pass in field order, and the constructor runs only after all seventeen lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class SetActivityBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView ivSettingsRecommendSwitch;

  @NonNull
  public final TextView settingsMainIncludeSubtitle;

  /**
   * A nested binding, not a view, built from the view with ID settings_accut_administration. That
   * row's root view is reached through the nested binding's own getRoot.
   */
  @NonNull
  public final LayoutSetItemBinding settingsAccutAdministration;

  @NonNull
  public final LayoutSetItemBinding settingsCheckUpdates;

  @NonNull
  public final LayoutSetItemBinding settingsClearCache;

  /**
   * Held as plain View, so only View methods are available without a cast; settingsLine2 and
   * settingsLine3 are the same.
   */
  @NonNull
  public final View settingsLine1;

  @NonNull
  public final View settingsLine2;

  @NonNull
  public final View settingsLine3;

  @NonNull
  public final LayoutSetItemBinding settingsNewsInfomation;

  @NonNull
  public final LayoutSetItemBinding settingsPetManagement;

  @NonNull
  public final LayoutSetItemBinding settingsPrivacyPolicy;

  /**
   * A ConstraintLayout view, not a nested binding, so the views found inside it are exposed as
   * separate fields of this class.
   */
  @NonNull
  public final ConstraintLayout settingsRecommendInclude;

  @NonNull
  public final TextView settingsRecommendSwitchIncludeText;

  @NonNull
  public final ImageView settingsSwitchIncludeImageview;

  @NonNull
  public final LayoutSetItemBinding settingsUserAgreemen;

  /**
   * This is android.widget.Switch, the framework widget, not a compat or material variant.
   */
  @NonNull
  public final Switch switchSettingsRecommend;

  private SetActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnExit,
      @NonNull ImageView ivSettingsRecommendSwitch,
      @NonNull TextView settingsMainIncludeSubtitle,
      @NonNull LayoutSetItemBinding settingsAccutAdministration,
      @NonNull LayoutSetItemBinding settingsCheckUpdates,
      @NonNull LayoutSetItemBinding settingsClearCache, @NonNull View settingsLine1,
      @NonNull View settingsLine2, @NonNull View settingsLine3,
      @NonNull LayoutSetItemBinding settingsNewsInfomation,
      @NonNull LayoutSetItemBinding settingsPetManagement,
      @NonNull LayoutSetItemBinding settingsPrivacyPolicy,
      @NonNull ConstraintLayout settingsRecommendInclude,
      @NonNull TextView settingsRecommendSwitchIncludeText,
      @NonNull ImageView settingsSwitchIncludeImageview,
      @NonNull LayoutSetItemBinding settingsUserAgreemen, @NonNull Switch switchSettingsRecommend) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.ivSettingsRecommendSwitch = ivSettingsRecommendSwitch;
    this.settingsMainIncludeSubtitle = settingsMainIncludeSubtitle;
    this.settingsAccutAdministration = settingsAccutAdministration;
    this.settingsCheckUpdates = settingsCheckUpdates;
    this.settingsClearCache = settingsClearCache;
    this.settingsLine1 = settingsLine1;
    this.settingsLine2 = settingsLine2;
    this.settingsLine3 = settingsLine3;
    this.settingsNewsInfomation = settingsNewsInfomation;
    this.settingsPetManagement = settingsPetManagement;
    this.settingsPrivacyPolicy = settingsPrivacyPolicy;
    this.settingsRecommendInclude = settingsRecommendInclude;
    this.settingsRecommendSwitchIncludeText = settingsRecommendSwitchIncludeText;
    this.settingsSwitchIncludeImageview = settingsSwitchIncludeImageview;
    this.settingsUserAgreemen = settingsUserAgreemen;
    this.switchSettingsRecommend = switchSettingsRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, attachment is deferred to addView, so bind gets the
    // inflated LinearLayout root rather than parent. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_exit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.iv_settings_recommend_switch;
      ImageView ivSettingsRecommendSwitch = rootView.findViewById(id);
      if (ivSettingsRecommendSwitch == null) {
        break missingId;
      }

      // The resource ID is setings_main_include_subtitle while the field is
      // settingsMainIncludeSubtitle, so a missing view is reported under the ID's spelling, not
      // the field's.
      id = R.id.setings_main_include_subtitle;
      TextView settingsMainIncludeSubtitle = rootView.findViewById(id);
      if (settingsMainIncludeSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_accut_administration;
      // Looked up as plain View because only its ID is checked here. The nested bind right after
      // receives it and works on that row's children.
      View settingsAccutAdministration = rootView.findViewById(id);
      if (settingsAccutAdministration == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view. Its work
      // happens before the remaining IDs of this screen are searched.
      LayoutSetItemBinding binding_settingsAccutAdministration = LayoutSetItemBinding.bind(settingsAccutAdministration);

      id = R.id.settings_check_updates;
      View settingsCheckUpdates = rootView.findViewById(id);
      if (settingsCheckUpdates == null) {
        break missingId;
      }
      LayoutSetItemBinding binding_settingsCheckUpdates = LayoutSetItemBinding.bind(settingsCheckUpdates);

      id = R.id.settings_clear_cache;
      View settingsClearCache = rootView.findViewById(id);
      if (settingsClearCache == null) {
        break missingId;
      }
      LayoutSetItemBinding binding_settingsClearCache = LayoutSetItemBinding.bind(settingsClearCache);

      id = R.id.settings_line1;
      View settingsLine1 = rootView.findViewById(id);
      if (settingsLine1 == null) {
        break missingId;
      }

      id = R.id.settings_line2;
      View settingsLine2 = rootView.findViewById(id);
      if (settingsLine2 == null) {
        break missingId;
      }

      id = R.id.settings_line3;
      View settingsLine3 = rootView.findViewById(id);
      if (settingsLine3 == null) {
        break missingId;
      }

      id = R.id.settings_news_infomation;
      View settingsNewsInfomation = rootView.findViewById(id);
      if (settingsNewsInfomation == null) {
        break missingId;
      }
      LayoutSetItemBinding binding_settingsNewsInfomation = LayoutSetItemBinding.bind(settingsNewsInfomation);

      id = R.id.settings_pet_management;
      View settingsPetManagement = rootView.findViewById(id);
      if (settingsPetManagement == null) {
        break missingId;
      }
      LayoutSetItemBinding binding_settingsPetManagement = LayoutSetItemBinding.bind(settingsPetManagement);

      id = R.id.settings_privacy_policy;
      View settingsPrivacyPolicy = rootView.findViewById(id);
      if (settingsPrivacyPolicy == null) {
        break missingId;
      }
      LayoutSetItemBinding binding_settingsPrivacyPolicy = LayoutSetItemBinding.bind(settingsPrivacyPolicy);

      // The next two lookups, settings_recommend_switch_include_text and
      // settings_switch_include_imageview, are also searched from rootView. findViewById covers
      // all descendants, so they are found wherever in the tree they sit.
      id = R.id.settings_recommend_include;
      ConstraintLayout settingsRecommendInclude = rootView.findViewById(id);
      if (settingsRecommendInclude == null) {
        break missingId;
      }

      id = R.id.settings_recommend_switch_include_text;
      TextView settingsRecommendSwitchIncludeText = rootView.findViewById(id);
      if (settingsRecommendSwitchIncludeText == null) {
        break missingId;
      }

      id = R.id.settings_switch_include_imageview;
      ImageView settingsSwitchIncludeImageview = rootView.findViewById(id);
      if (settingsSwitchIncludeImageview == null) {
        break missingId;
      }

      id = R.id.settings_user_agreemen;
      View settingsUserAgreemen = rootView.findViewById(id);
      if (settingsUserAgreemen == null) {
        break missingId;
      }
      LayoutSetItemBinding binding_settingsUserAgreemen = LayoutSetItemBinding.bind(settingsUserAgreemen);

      // Checked last, so this Switch is only searched after all seven nested row bindings have
      // been created. A missing switch discards them when the exception is thrown.
      id = R.id.switch_settings_recommend;
      Switch switchSettingsRecommend = rootView.findViewById(id);
      if (switchSettingsRecommend == null) {
        break missingId;
      }

      // The binding_ locals are passed rather than the raw row views, so each LayoutSetItemBinding
      // field holds the nested binding built above.
      return new SetActivityBinding((LinearLayout) rootView, btnExit, ivSettingsRecommendSwitch,
          settingsMainIncludeSubtitle, binding_settingsAccutAdministration,
          binding_settingsCheckUpdates, binding_settingsClearCache, settingsLine1, settingsLine2,
          settingsLine3, binding_settingsNewsInfomation, binding_settingsPetManagement,
          binding_settingsPrivacyPolicy, settingsRecommendInclude, settingsRecommendSwitchIncludeText,
          settingsSwitchIncludeImageview, binding_settingsUserAgreemen, switchSettingsRecommend);
    }
    // id still holds the last ID tried. If settings_line2 is absent, the name reported is
    // settings_line2 even though settings_line1 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
