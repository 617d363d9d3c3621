/*
 * Keeps typed references to the views of the circle manage activity layout: an avatar, three
 * linear sections, three recycler views, a refresh layout and several text views. inflate builds
 * the layout and hands its root to bind. bind can also be used alone on a view that already
 * exists. bind looks up all sixteen child views and either returns a complete binding or throws,
 * naming the first view it could not find, so no partly filled instance is ever created.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable after construction; every public field is fixed to one view of one inflated tree.
 */
public final class CircleManageBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llMangeTool;

  @NonNull
  public final LinearLayout llManger;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final RecyclerView rvManager;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ShapeTextView tvEdit;

  @NonNull
  public final TextView tvManagerCount;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvStay;

  @NonNull
  public final ShapeTextView tvType;

  /**
   * Only bind calls this, after each lookup has returned a view; no further checks are done here.
   */
  private CircleManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llMangeTool, @NonNull LinearLayout llManger,
      @NonNull LinearLayout llMember, @NonNull RecyclerView rvManager,
      @NonNull RecyclerView rvMember, @NonNull RecyclerView rvTool,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCount,
      @NonNull TextView tvDes, @NonNull ShapeTextView tvEdit, @NonNull TextView tvManagerCount,
      @NonNull TextView tvMemberCount, @NonNull TextView tvName, @NonNull ShapeTextView tvStay,
      @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llMangeTool = llMangeTool;
    this.llManger = llManger;
    this.llMember = llMember;
    this.rvManager = rvManager;
    this.rvMember = rvMember;
    this.rvTool = rvTool;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvEdit = tvEdit;
    this.tvManagerCount = tvManagerCount;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
    this.tvStay = tvStay;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attach=false: the tree is created detached and the
    // root's layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself; parent, when
    // given, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.circle_manage_activity, parent, false);
    // Attaching is done by hand after inflation, and needs a non-null parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are looked up in the same tree that was just
    // added.
    return bind(root);
  }

  @NonNull
  public static CircleManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps past the return to the throw, and id then identifies the
    // failed lookup.
    missingId: {
      id = R.id.ivAvatar;
      // Each lookup assigns id first, so if the lookup yields null the error path reports exactly
      // this id.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llMangeTool;
      LinearLayout llMangeTool = rootView.findViewById(id);
      if (llMangeTool == null) {
        break missingId;
      }

      id = R.id.llManger;
      LinearLayout llManger = rootView.findViewById(id);
      if (llManger == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.rvManager;
      RecyclerView rvManager = rootView.findViewById(id);
      if (rvManager == null) {
        break missingId;
      }

      id = R.id.rvMember;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.rvTool;
      RecyclerView rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // SmartRefreshLayout comes from a library, but the lookup works the same way: any subclass
      // of View found under this id is assigned without a separate type check.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      ShapeTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvManagerCount;
      TextView tvManagerCount = rootView.findViewById(id);
      if (tvManagerCount == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = rootView.findViewById(id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStay;
      ShapeTextView tvStay = rootView.findViewById(id);
      if (tvStay == null) {
        break missingId;
      }

      id = R.id.tvType;
      ShapeTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new CircleManageBinding((LinearLayout) rootView, ivAvatar, llMangeTool, llManger,
          llMember, rvManager, rvMember, rvTool, smartRefreshLayout, tvCount, tvDes, tvEdit,
          tvManagerCount, tvMemberCount, tvName, tvStay, tvType);
    }
    // Resolves the integer id to its full resource name, for example package:id/tvType if only
    // that last lookup failed, and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
