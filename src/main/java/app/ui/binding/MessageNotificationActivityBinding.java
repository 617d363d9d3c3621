package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;

import b.i0.c_2;

/**
 * Binding for message_notification_activity, rooted at a ConstraintLayout. Five rows are included
 * layouts, each wrapped in its own SettingSwitchIncludeBinding. The other fields are plain views.
 */
public final class MessageNotificationActivityBinding implements c_2 {

  @b.b.n0
  private final ConstraintLayout rootView;

  @b.b.n0
  public final SettingSwitchIncludeBinding settingsCircleNotification;

  @b.b.n0
  public final SettingSwitchIncludeBinding settingsComment;

  @b.b.n0
  public final SettingSwitchIncludeBinding settingsFan;

  @b.b.n0
  public final TextView settingsInteractiveMessageTxt;

  @b.b.n0
  public final SettingSwitchIncludeBinding settingsLike;

  @b.b.n0
  public final View settingsLine;

  @b.b.n0
  public final TextView settingsNotificationMessageTxt;

  @b.b.n0
  public final SettingSwitchIncludeBinding settingsSystemNotification;

  @b.b.n0
  public final TitleBar titleBar;

  private MessageNotificationActivityBinding(@b.b.n0 ConstraintLayout rootView,
      @b.b.n0 SettingSwitchIncludeBinding settingsCircleNotification,
      @b.b.n0 SettingSwitchIncludeBinding settingsComment,
      @b.b.n0 SettingSwitchIncludeBinding settingsFan,
      @b.b.n0 TextView settingsInteractiveMessageTxt,
      @b.b.n0 SettingSwitchIncludeBinding settingsLike, @b.b.n0 View settingsLine,
      @b.b.n0 TextView settingsNotificationMessageTxt,
      @b.b.n0 SettingSwitchIncludeBinding settingsSystemNotification,
      @b.b.n0 TitleBar titleBar) {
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
  @b.b.n0
  public ConstraintLayout v() {
    return rootView;
  }

  @b.b.n0
  public static MessageNotificationActivityBinding inflate(@b.b.n0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.n0
  public static MessageNotificationActivityBinding inflate(@b.b.n0 LayoutInflater inflater,
      @b.b.p0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterward. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.message_notification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.n0
  public static MessageNotificationActivityBinding bind(@b.b.n0 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each lookup so the thrown message names the first missing view. A nested
    // SettingSwitchIncludeBinding.bind may throw its own missing-view error before that.
    missingId: {
      id = R.id.settings_circle_notification;
      View settingsCircleNotification = rootView.findViewById(R.id.settings_circle_notification);
      if (settingsCircleNotification == null) {
        break missingId;
      }
      // The nested bind runs as soon as the row is found, so a broken included layout fails here
      // before any later ids are checked.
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

      // The id spells interactiveMmessage with a double m. It must match the XML exactly, while
      // the field name drops the extra letter.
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

      // The cast requires the layout root to stay a ConstraintLayout.
      return new MessageNotificationActivityBinding((ConstraintLayout) rootView,
          binding__settingsCircleNotification, binding__settingsComment, binding__settingsFan,
          settingsInteractiveMessageTxt, binding__settingsLike, settingsLine,
          settingsNotificationMessageTxt, binding__settingsSystemNotification, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
