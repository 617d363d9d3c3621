/*
 * Binds the time_dialog layout, a LinearLayout root with three RecyclerView lists for hours,
 * minutes and seconds. Callers inflate it through either inflate overload or bind an existing
 * root. bind resolves the three lists by id in that order and throws a NullPointerException naming
 * the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

/**
 * 时间弹出框
 */
public final class TimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hourList;

  @NonNull
  public final RecyclerView minuteList;

  @NonNull
  public final RecyclerView secondList;

  private TimeDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hourList,
      @NonNull RecyclerView minuteList, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.hourList = hourList;
    this.minuteList = minuteList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_dialog, parent, false);
    // Attaching needs a non-null parent; the inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If rv_time_hour exists but rv_time_minute does not, the message names rv_time_minute and
    // rv_time_second is never looked up.
    missingId: {
      id = R.id.rv_time_hour;
      RecyclerView hourList = rootView.findViewById(id);
      if (hourList == null) {
        break missingId;
      }

      id = R.id.rv_time_minute;
      RecyclerView minuteList = rootView.findViewById(id);
      if (minuteList == null) {
        break missingId;
      }

      id = R.id.rv_time_second;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new TimeDialogBinding((LinearLayout) rootView, hourList, minuteList, secondList);
    }
    // Resolves the failed id to its resource name, so the message identifies the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
