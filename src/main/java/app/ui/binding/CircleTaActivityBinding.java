/*
 * Wraps the circle_ta_activity layout: a LinearLayout root with twelve required children, among
 * them image views, a tab RecyclerView, text views, shape views and a NestedViewPager. Both
 * inflate overloads funnel into bind. bind resolves each child in declaration order, recording the
 * current id, so a missing view aborts with a NullPointerException carrying its resource name.
 * Once constructed, every public field is final and non-null, so callers read them without checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.hjq.widget.layout.NestedViewPager;

public final class CircleTaActivityBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvMediaCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvTiezi;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeView viewBg;

  @NonNull
  public final NestedViewPager vpPager;

  private CircleTaActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvTab, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvMediaCount, @NonNull TextView tvName,
      @NonNull ShapeTextView tvStatus, @NonNull TextView tvTiezi, @NonNull TextView tvTime,
      @NonNull ShapeView viewBg, @NonNull NestedViewPager vpPager) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.rvTab = rvTab;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvMediaCount = tvMediaCount;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTiezi = tvTiezi;
    this.tvTime = tvTime;
    this.viewBg = viewBg;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater itself never attaches. Attachment is done
    // explicitly below.
    View root = inflater.inflate(R.layout.circle_ta_activity, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTaActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // The lookup order fixes which id is reported. For example, with both tvName and vpPager
    // absent, the block breaks at tvName and the message names it.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(R.id.rv_tab);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(R.id.tvComment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(R.id.tvCommentCount);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvMediaCount;
      TextView tvMediaCount = rootView.findViewById(R.id.tvMediaCount);
      if (tvMediaCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      // Typed lookup: if the view under this id is not a ShapeTextView, the implicit cast throws
      // ClassCastException instead of reaching the missing-view path.
      ShapeTextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTiezi;
      TextView tvTiezi = rootView.findViewById(R.id.tvTiezi);
      if (tvTiezi == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewBg;
      ShapeView viewBg = rootView.findViewById(R.id.viewBg);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      // vpPager is the last lookup; passing this check means all twelve children are non-null.
      NestedViewPager vpPager = rootView.findViewById(R.id.vp_pager);
      if (vpPager == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all twelve lookups succeed.
      return new CircleTaActivityBinding((LinearLayout) rootView, ivAvatar, ivClose, rvTab,
          tvComment, tvCommentCount, tvMediaCount, tvName, tvStatus, tvTiezi, tvTime, viewBg,
          vpPager);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
