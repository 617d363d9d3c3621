/*
 * Binds the circle_transfer_activity layout, exposing its LinearLayout root plus the rvManager
 * list, the SmartRefreshLayout and the StatusLayout as final fields. Both inflate overloads
 * inflate without attaching, optionally add the view to the parent, then hand it to bind, which
 * does every lookup. bind can also be called directly on an inflated view.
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
import cn.jalvanex.pet.widget.StatusLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CircleTransferBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView rvManager;

  @NonNull public final SmartRefreshLayout smartRefreshLayout;

  @NonNull public final StatusLayout statusLayout;

  private CircleTransferBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvManager,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.rvManager = rvManager;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is inflated standalone, with no parent to supply
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_transfer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId:
    {
      // Lookups run in field order, so when several views are missing the error names rvManager
      // first, then smartRefreshLayout, then statusLayout.
      id = R.id.rvManager;
      RecyclerView rvManager = rootView.findViewById(id);
      if (rvManager == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new CircleTransferBinding((LinearLayout) rootView, rvManager, smartRefreshLayout,
          statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
