/*
 * Wraps the browser fragment layout, whose root is a StatusLayout holding a SmartRefreshLayout and
 * a BrowserView. inflate always inflates detached, optionally adds the root to the parent, then
 * delegates to bind. bind checks both children by id and throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.BrowserView;
import cn.jalvanex.pet.widget.StatusLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BrowserFragmentBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Refers to the same object as rootView. It is public, while rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BrowserView browserView;

  private BrowserFragmentBinding(@NonNull StatusLayout rootView, @NonNull StatusLayout statusLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BrowserView browserView) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.refreshLayout = refreshLayout;
    this.browserView = browserView;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines. A null parent
    // with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.browser_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserFragmentBinding bind(@NonNull View rootView) {
    // The root view itself is the status layout.
    StatusLayout statusLayout = (StatusLayout) rootView;

    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Lookups run refresh layout first, then browser view. id tracks the current one, so if both
    // are absent the error names sl_browser_refresh.
    missingId: {
      id = R.id.sl_browser_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.sl_browser_refresh);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.wv_browser_view;
      BrowserView browserView = rootView.findViewById(R.id.wv_browser_view);
      if (browserView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as statusLayout.
      return new BrowserFragmentBinding((StatusLayout) rootView, statusLayout, refreshLayout,
          browserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
