/*
 * Binds the area_item layout: a LinearLayout root holding two TextViews, area and detail. inflate
 * builds the tree and passes it to bind, which finds each child by id and either returns a full
 * binding or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class AreaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView detail;

  private AreaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull TextView detail) {
    this.rootView = rootView;
    this.area = area;
    this.detail = detail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, if asked for, is done by
    // addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set, so the constructor runs only
    // when both views exist; if both are missing, tvArea is named since it is checked first.
    missingId: {
      id = R.id.tvArea;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      return new AreaItemBinding((LinearLayout) rootView, area, detail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
