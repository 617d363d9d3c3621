/*
 * Binds the message_notification_activity layout: a ConstraintLayout root containing a TitleBar,
 * two text labels, one plain View and five included sub-layouts. Each include is found as a plain
 * View and immediately wrapped by SettingSwitchIncludeBinding.bind, so its field holds a nested
 * binding rather than a view. bind walks the nine ids in a fixed order and builds the instance
 * only if every lookup succeeds. The first missing id ends the walk and is reported through a
 * NullPointerException. Both inflate overloads reach bind the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MessageNotificationActivityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the include found under settings_circle_notification. Views inside it are
   * reached through this object, not as fields of this class.
   */
  @NonNull
  public final SettingSwitchIncludeBinding settingsCircleNotification;

  @NonNull
  public final SettingSwitchIncludeBinding settingsComment;

  @NonNull
  public final SettingSwitchIncludeBinding settingsFan;

  @NonNull
  public final TextView settingsInteractiveMessageTxt;

  @NonNull
  public final SettingSwitchIncludeBinding settingsLike;

  @NonNull
  public final View settingsLine;

  @NonNull
  public final TextView settingsNotificationMessageTxt;

  @NonNull
  public final SettingSwitchIncludeBinding settingsSystemNotification;

  @NonNull
  public final TitleBar titleBar;

  private MessageNotificationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingSwitchIncludeBinding settingsCircleNotification,
      @NonNull SettingSwitchIncludeBinding settingsComment,
      @NonNull SettingSwitchIncludeBinding settingsFan,
      @NonNull TextView settingsInteractiveMessageTxt,
      @NonNull SettingSwitchIncludeBinding settingsLike, @NonNull View settingsLine,
      @NonNull TextView settingsNotificationMessageTxt,
      @NonNull SettingSwitchIncludeBinding settingsSystemNotification,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.settingsCircleNotification = settingsCircleNotification;
    this.settingsComment = settingsComment;
    this.settingsFan = settingsFan;
    this.settingsInteractiveMessageTxt = settingsInteractiveMessageTxt;
    this.settingsLike = settingsLike;
    this.settingsLine = settingsLine;
    this.settingsNotificationMessageTxt = settingsNotificationMessageTxt;
    this.settingsSystemNotification = settingsSystemNotification;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNotificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Attaching is done after inflation, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.message_notification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNotificationActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.settings_circle_notification;
      // Looked up as View because only the include's root is needed here. Its typed children come
      // from the nested bind call below.
      View settingsCircleNotification = rootView.findViewById(R.id.settings_circle_notification);
      if (settingsCircleNotification == null) {
        break missingId;
      }
      // Runs before the next lookup, so an exception from the nested bind leaves this method
      // before any later id is checked. Such an exception does not pass through the missingId
      // message below.
      SettingSwitchIncludeBinding binding__settingsCircleNotification = SettingSwitchIncludeBinding.bind(settingsCircleNotification);

      id = R.id.settings_comment;
      View settingsComment = rootView.findViewById(R.id.settings_comment);
      if (settingsComment == null) {
        break missingId;
      }
      SettingSwitchIncludeBinding binding__settingsComment = SettingSwitchIncludeBinding.bind(settingsComment);

      id = R.id.settings_fan;
      View settingsFan = rootView.findViewById(R.id.settings_fan);
      if (settingsFan == null) {
        break missingId;
      }
      SettingSwitchIncludeBinding binding__settingsFan = SettingSwitchIncludeBinding.bind(settingsFan);

      id = R.id.settings_interactiveMmessage_txt;
      TextView settingsInteractiveMessageTxt = rootView.findViewById(R.id.settings_interactiveMmessage_txt);
      if (settingsInteractiveMessageTxt == null) {
        break missingId;
      }

      id = R.id.settings_like;
      View settingsLike = rootView.findViewById(R.id.settings_like);
      if (settingsLike == null) {
        break missingId;
      }
      SettingSwitchIncludeBinding binding__settingsLike = SettingSwitchIncludeBinding.bind(settingsLike);

      id = R.id.settings_line;
      View settingsLine = rootView.findViewById(R.id.settings_line);
      if (settingsLine == null) {
        break missingId;
      }

      id = R.id.settings_notificationMessage_txt;
      TextView settingsNotificationMessageTxt = rootView.findViewById(R.id.settings_notificationMessage_txt);
      if (settingsNotificationMessageTxt == null) {
        break missingId;
      }

      id = R.id.settings_system_notification;
      View settingsSystemNotification = rootView.findViewById(R.id.settings_system_notification);
      if (settingsSystemNotification == null) {
        break missingId;
      }
      SettingSwitchIncludeBinding binding__settingsSystemNotification = SettingSwitchIncludeBinding.bind(settingsSystemNotification);

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // The nested bindings are passed here, not the raw include views. The order must match the
      // constructor: five parameters share SettingSwitchIncludeBinding and two share TextView, so
      // a swap would compile without error.
      return new MessageNotificationActivityBinding((ConstraintLayout) rootView,
          binding__settingsCircleNotification, binding__settingsComment, binding__settingsFan,
          settingsInteractiveMessageTxt, binding__settingsLike, settingsLine,
          settingsNotificationMessageTxt, binding__settingsSystemNotification, titleBar);
    }
    // Only ids from this method's own lookups reach here. For example, a missing settings_like
    // leaves id at R.id.settings_like, after the three includes and the one label before it were
    // bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
