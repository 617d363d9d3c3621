/*
 * Binds the message list screen: a search text view, a status layout, a wrapping RecyclerView and
 * a pull-to-refresh container, all under a LinearLayout root. inflate builds the tree, and bind
 * looks the four views up. It returns a holder only when every one is present and throws
 * otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MessageListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvSearch;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final WrapRecyclerView rvStatusList;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  private MessageListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvSearch, @NonNull StatusLayout statusLayout,
      @NonNull WrapRecyclerView rvStatusList, @NonNull SmartRefreshLayout rlStatusRefresh) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
    this.statusLayout = statusLayout;
    this.rvStatusList = rvStatusList;
    this.rlStatusRefresh = rlStatusRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a manual addView after inflating unattached, so the value
    // handed to bind is always this layout's root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.message_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run refresh layout first and search view last, not in field order. The first null
    // breaks out with id still holding that view's ID, so only one missing view is reported even
    // if several are absent.
    missingId: {
      id = R.id.rl_status_refresh;
      SmartRefreshLayout rlStatusRefresh = rootView.findViewById(id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      WrapRecyclerView rvStatusList = rootView.findViewById(id);
      if (rvStatusList == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      ShapeTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Constructor order differs from lookup order; arguments are matched by position.
      return new MessageListFragmentBinding((LinearLayout) rootView, tvSearch, statusLayout,
          rvStatusList, rlStatusRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
