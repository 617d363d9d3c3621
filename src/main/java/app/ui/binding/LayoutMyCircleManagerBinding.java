/*
 * Binds the layout_my_circle_manager layout, whose LinearLayoutCompat root holds one RecyclerView
 * found by id. inflate creates the views and passes the root to bind, which returns the binding or
 * throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class LayoutMyCircleManagerBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvCircleManager;

  private LayoutMyCircleManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvCircleManager) {
    this.rootView = rootView;
    this.rvCircleManager = rvCircleManager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCircleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCircleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root.
    View root = inflater.inflate(R.layout.layout_my_circle_manager, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCircleManagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // With a single lookup, a failure always reports rv_circle_manager.
    missingId: {
      id = R.id.rv_circle_manager;
      RecyclerView rvCircleManager = rootView.findViewById(id);
      if (rvCircleManager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat.
      return new LayoutMyCircleManagerBinding((LinearLayoutCompat) rootView, rvCircleManager);
    }
    // The message ends in ":id/rv_circle_manager" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
