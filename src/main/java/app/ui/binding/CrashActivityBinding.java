/*
 * Binds the crash_activity layout, whose root is a DrawerLayout, keeping eight views found inside
 * it plus the root itself. inflate builds the tree and calls bind. bind casts the root first, then
 * looks up each id in order and throws naming the first one that is absent. drawer and the private
 * root reference are the same object, so getRoot and drawer give the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class CrashActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView restartIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  private CrashActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatImageView restartIcon,
      @NonNull AppCompatImageView shareIcon, @NonNull LinearLayout barLayout,
      @NonNull LinearLayout infoLayout, @NonNull AppCompatTextView infoText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.infoIcon = infoIcon;
    this.restartIcon = restartIcon;
    this.shareIcon = shareIcon;
    this.barLayout = barLayout;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's layout attributes are not applied as layout params, and
    // the caller adds getRoot to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root instead of parent; attaching is done below
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.crash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself is the drawer, so this cast runs before any lookup: a root that is not a
      // DrawerLayout throws ClassCastException here even if views are also missing.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // Each id is stored before its lookup so that a break leaves it naming the view not found;
      // with iv_crash_info present but iv_crash_share absent, the message names iv_crash_share.
      id = R.id.iv_crash_info;
      AppCompatImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.iv_crash_restart;
      AppCompatImageView restartIcon = rootView.findViewById(id);
      if (restartIcon == null) {
        break missingId;
      }

      id = R.id.iv_crash_share;
      AppCompatImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.ll_crash_bar;
      LinearLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.ll_crash_info;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_crash_info;
      AppCompatTextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_crash_message;
      AppCompatTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_crash_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same object as drawer.
      return new CrashActivityBinding((DrawerLayout) rootView, drawer, infoIcon, restartIcon,
          shareIcon, barLayout, infoLayout, infoText, messageText, titleText);
    }
    // Reached only through a break, so id holds the failed lookup's id here and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
