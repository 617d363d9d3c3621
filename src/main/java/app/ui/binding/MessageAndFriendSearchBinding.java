/*
 * Binds the activity_message_and_friend_search layout, exposing its LinearLayoutCompat root and
 * nine child views as final fields: a search field, two LinearLayout sections, a
 * SmartRefreshLayout, two recycler views, a StatusLayout, a cancel TextView and a plain View.
 * Callers inflate through either overload or call bind on an existing view. Every path ends in
 * bind, which looks up the nine ids one after another and constructs the binding only when all of
 * them resolve. On failure the error names just the first missing id in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.MaxHeightRecyclerView;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MessageAndFriendSearchBinding implements ViewBinding {

  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final ShapeEditText etSearch;

  @NonNull public final LinearLayout llFriend;

  @NonNull public final LinearLayout llMsg;

  @NonNull public final SmartRefreshLayout rlStatusRefresh;

  @NonNull public final MaxHeightRecyclerView rvMsgList;

  @NonNull public final WrapRecyclerView rvStatusList;

  @NonNull public final StatusLayout statusLayout;

  @NonNull public final TextView tvCancel;

  /**
   * Typed as plain View, so bind accepts any view class under v_msg_bg and cannot fail with a
   * ClassCastException for it.
   */
  @NonNull public final View vMsgBg;

  private MessageAndFriendSearchBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull ShapeEditText etSearch,
      @NonNull LinearLayout llFriend,
      @NonNull LinearLayout llMsg,
      @NonNull SmartRefreshLayout rlStatusRefresh,
      @NonNull MaxHeightRecyclerView rvMsgList,
      @NonNull WrapRecyclerView rvStatusList,
      @NonNull StatusLayout statusLayout,
      @NonNull TextView tvCancel,
      @NonNull View vMsgBg) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llFriend = llFriend;
    this.llMsg = llMsg;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvMsgList = rvMsgList;
    this.rvStatusList = rvStatusList;
    this.statusLayout = statusLayout;
    this.tvCancel = tvCancel;
    this.vMsgBg = vMsgBg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAndFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAndFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added afterwards when attachToParent is set, then
    // bound the same way in both cases.
    View root = inflater.inflate(R.layout.activity_message_and_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAndFriendSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId:
    {
      // Lookup order is etSearch, ll_friend, ll_msg, rl_status_refresh, rv_msg_list,
      // rv_status_list, statusLayout, tvCancel, v_msg_bg. If, say, ll_msg and tvCancel were both
      // missing, the exception would name only ll_msg.
      id = R.id.etSearch;
      ShapeEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = rootView.findViewById(id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.rl_status_refresh;
      SmartRefreshLayout rlStatusRefresh = rootView.findViewById(id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      id = R.id.rv_msg_list;
      // The typed assignment casts the found view, so a plain RecyclerView under rv_msg_list would
      // throw ClassCastException rather than the missing-view error.
      MaxHeightRecyclerView rvMsgList = rootView.findViewById(id);
      if (rvMsgList == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_msg_bg;
      View vMsgBg = rootView.findViewById(id);
      if (vMsgBg == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat is the last check, and it runs only after all nine
      // lookups succeed.
      return new MessageAndFriendSearchBinding((LinearLayoutCompat) rootView, etSearch, llFriend,
          llMsg, rlStatusRefresh, rvMsgList, rvStatusList, statusLayout, tvCancel, vMsgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
