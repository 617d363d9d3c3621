/*
 * Wraps the account_management_activity layout so callers reach its title bar and four setting
 * rows through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind, which finds each required view by id, wraps the four rows in
 * SettingSwitchIncludeBinding objects and builds one instance whose fields are all final. getRoot
 * returns the top ConstraintLayout for use as the screen's content. A layout lacking any required
 * id fails inside bind with a NullPointerException naming that id, rather than later when the
 * field is first used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;

public final class AccountManagementActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingSwitchIncludeBinding qqItem;

  @NonNull
  public final SettingSwitchIncludeBinding wxItem;

  @NonNull
  public final SettingSwitchIncludeBinding cancelAccountItem;

  @NonNull
  public final SettingSwitchIncludeBinding changeMobileItem;

  @NonNull
  public final TitleBar titleBar;

  private AccountManagementActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingSwitchIncludeBinding qqItem, @NonNull SettingSwitchIncludeBinding wxItem,
      @NonNull SettingSwitchIncludeBinding cancelAccountItem,
      @NonNull SettingSwitchIncludeBinding changeMobileItem, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.qqItem = qqItem;
    this.wxItem = wxItem;
    this.cancelAccountItem = cancelAccountItem;
    this.changeMobileItem = changeMobileItem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; attaching, when asked for, is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.account_management_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountManagementActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first one checked is
    // reported; settings_accut_qq is tested before settings_accut_wx.
    missingId: {
      id = R.id.settings_accut_qq;
      View settingsAccutQq = rootView.findViewById(id);
      if (settingsAccutQq == null) {
        break missingId;
      }
      // The same SettingSwitchIncludeBinding type serves all four rows, each bound from the view
      // found under its own id.
      SettingSwitchIncludeBinding qqItem = SettingSwitchIncludeBinding.bind(settingsAccutQq);

      id = R.id.settings_accut_wx;
      View settingsAccutWx = rootView.findViewById(id);
      if (settingsAccutWx == null) {
        break missingId;
      }
      SettingSwitchIncludeBinding wxItem = SettingSwitchIncludeBinding.bind(settingsAccutWx);

      id = R.id.settings_cancel_account;
      View settingsCancelAccount = rootView.findViewById(id);
      if (settingsCancelAccount == null) {
        break missingId;
      }
      SettingSwitchIncludeBinding cancelAccountItem = SettingSwitchIncludeBinding.bind(settingsCancelAccount);

      id = R.id.settings_change_mobilePhoneNumber;
      View settingsChangeMobilePhoneNumber = rootView.findViewById(id);
      if (settingsChangeMobilePhoneNumber == null) {
        break missingId;
      }
      SettingSwitchIncludeBinding changeMobileItem = SettingSwitchIncludeBinding.bind(settingsChangeMobilePhoneNumber);

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example a child view instead of the layout root.
      return new AccountManagementActivityBinding((ConstraintLayout) rootView, qqItem, wxItem,
          cancelAccountItem, changeMobileItem, titleBar);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows a
    // readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
