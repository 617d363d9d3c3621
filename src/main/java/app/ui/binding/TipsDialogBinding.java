/*
 * Binds the tips_dialog layout, whose root is a CardView holding an AppCompat icon view and
 * message view. inflate builds the tree detached and passes it to bind. bind looks up iv_tips_icon
 * and then tv_tips_message, and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class TipsDialogBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatTextView message;

  private TipsDialogBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // With both views absent, the block breaks at the icon lookup, so the message names
    // iv_tips_icon rather than tv_tips_message.
    missingId: {
      id = R.id.iv_tips_icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_tips_message;
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast with ClassCastException.
      return new TipsDialogBinding((CardView) rootView, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
