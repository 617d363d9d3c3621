/*
 * Wraps layout_user_home_info under a ConstraintLayout root. inflate builds the tree, and bind
 * resolves 31 child views by id: buttons, image views, linear and relative layouts, a
 * RecyclerView, a Space, text views and plain Views. Lookups run one after another in a fixed
 * order. The first that comes back null ends the search and raises a NullPointerException naming
 * only that id. The private constructor is reached only when every lookup succeeds, so each public
 * field is non-null for the life of the binding. The class keeps no other state and does no setup
 * on the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class UserHomeInfoBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeButton btnChat;
    @NonNull
    public final ShapeButton btnUpdate;
    /**
     * guideFamily and guideReload are plain ImageView, while other images use ShapeImageView or
     * AppCompatImageView. Each declared type must match the view in the layout, or bind fails with
     * a cast error.
     */
    @NonNull
    public final ImageView guideFamily;
    @NonNull
    public final ImageView guideReload;
    @NonNull
    public final ImageView ivShowMore;
    @NonNull
    public final ShapeImageView ivUserGender;
    @NonNull
    public final ShapeImageView ivUserHead;
    @NonNull
    public final AppCompatImageView ivUserHomeBg;
    @NonNull
    public final AppCompatImageView ivUserHomeDask;
    @NonNull
    public final LinearLayout llFans;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final LinearLayout llLike;
    @NonNull
    public final LinearLayout llShowMore;
    @NonNull
    public final RelativeLayout rlPetAdd;
    /**
     * Only looked up here; this class attaches no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvPetFamily;
    @NonNull
    public final Space spTop;
    @NonNull
    public final TextView tvBt;
    @NonNull
    public final AppCompatTextView tvFans;
    @NonNull
    public final AppCompatTextView tvFansNum;
    @NonNull
    public final TextView tvFollowFans;
    @NonNull
    public final AppCompatTextView tvFollowNum;
    @NonNull
    public final AppCompatTextView tvLike;
    @NonNull
    public final AppCompatTextView tvLikeNum;
    @NonNull
    public final TextView tvPetManage;
    @NonNull
    public final TextView tvShowMore;
    @NonNull
    public final ShapeTextView tvUserArea;
    @NonNull
    public final ShapeTextView tvUserId;
    @NonNull
    public final AppCompatTextView tvUserName;
    @NonNull
    public final AppCompatTextView tvUserSign;
    /**
     * vHeight1 and vHeight2 are typed as View, so any widget with those ids satisfies the lookup.
     */
    @NonNull
    public final View vHeight1;
    @NonNull
    public final View vHeight2;

    /**
     * Stores the arguments in the order bind finds them. It is called only from bind, after every
     * null check has passed.
     */
    private UserHomeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btnChat,
            @NonNull ShapeButton btnUpdate, @NonNull ImageView guideFamily,
            @NonNull ImageView guideReload, @NonNull ImageView ivShowMore,
            @NonNull ShapeImageView ivUserGender, @NonNull ShapeImageView ivUserHead,
            @NonNull AppCompatImageView ivUserHomeBg, @NonNull AppCompatImageView ivUserHomeDask,
            @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow,
            @NonNull LinearLayout llLike, @NonNull LinearLayout llShowMore,
            @NonNull RelativeLayout rlPetAdd, @NonNull RecyclerView rvPetFamily,
            @NonNull Space spTop, @NonNull TextView tvBt, @NonNull AppCompatTextView tvFans,
            @NonNull AppCompatTextView tvFansNum, @NonNull TextView tvFollowFans,
            @NonNull AppCompatTextView tvFollowNum, @NonNull AppCompatTextView tvLike,
            @NonNull AppCompatTextView tvLikeNum, @NonNull TextView tvPetManage,
            @NonNull TextView tvShowMore, @NonNull ShapeTextView tvUserArea,
            @NonNull ShapeTextView tvUserId, @NonNull AppCompatTextView tvUserName,
            @NonNull AppCompatTextView tvUserSign, @NonNull View vHeight1, @NonNull View vHeight2) {
        this.rootView = rootView;
        this.btnChat = btnChat;
        this.btnUpdate = btnUpdate;
        this.guideFamily = guideFamily;
        this.guideReload = guideReload;
        this.ivShowMore = ivShowMore;
        this.ivUserGender = ivUserGender;
        this.ivUserHead = ivUserHead;
        this.ivUserHomeBg = ivUserHomeBg;
        this.ivUserHomeDask = ivUserHomeDask;
        this.llFans = llFans;
        this.llFollow = llFollow;
        this.llLike = llLike;
        this.llShowMore = llShowMore;
        this.rlPetAdd = rlPetAdd;
        this.rvPetFamily = rvPetFamily;
        this.spTop = spTop;
        this.tvBt = tvBt;
        this.tvFans = tvFans;
        this.tvFansNum = tvFansNum;
        this.tvFollowFans = tvFollowFans;
        this.tvFollowNum = tvFollowNum;
        this.tvLike = tvLike;
        this.tvLikeNum = tvLikeNum;
        this.tvPetManage = tvPetManage;
        this.tvShowMore = tvShowMore;
        this.tvUserArea = tvUserArea;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.tvUserSign = tvUserSign;
        this.vHeight1 = vHeight1;
        this.vHeight2 = vHeight2;
    }

    /**
     * Returns the same instance on every call; the binding never re-inflates or re-binds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Any failure from bind surfaces here after inflation has already happened. When attaching,
     * the root has also already been added to parent by then.
     */
    @NonNull
    public static UserHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the ConstraintLayout root that bind needs.
        // With true, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.layout_user_home_info, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a tree inflated elsewhere, as long as its root is a ConstraintLayout holding
     * all 31 ids. Extra views in the tree are ignored.
     */
    @NonNull
    public static UserHomeInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of these checks sets which id is reported. If btn_chat and tv_user_name
            // are both absent, only btn_chat appears in the message.
            id = R.id.btn_chat;
            // findViewById searches rootView and its descendants. The assignment casts the result
            // to ShapeButton, so a view of another type with this id throws ClassCastException
            // instead of breaking out.
            ShapeButton btnChat = rootView.findViewById(id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.btn_update;
            ShapeButton btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.guide_family;
            ImageView guideFamily = rootView.findViewById(id);
            if (guideFamily == null) {
                break missingId;
            }

            id = R.id.guide_reload;
            ImageView guideReload = rootView.findViewById(id);
            if (guideReload == null) {
                break missingId;
            }

            id = R.id.ivShowMore;
            ImageView ivShowMore = rootView.findViewById(id);
            if (ivShowMore == null) {
                break missingId;
            }

            id = R.id.iv_user_gender;
            ShapeImageView ivUserGender = rootView.findViewById(id);
            if (ivUserGender == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            ShapeImageView ivUserHead = rootView.findViewById(id);
            if (ivUserHead == null) {
                break missingId;
            }

            // ivUserHomeBg and ivUserHomeDask are both AppCompatImageView. A layout change to
            // another image class must be mirrored in the field, the constructor and this
            // variable.
            id = R.id.iv_user_home_bg;
            AppCompatImageView ivUserHomeBg = rootView.findViewById(id);
            if (ivUserHomeBg == null) {
                break missingId;
            }

            id = R.id.iv_user_home_dask;
            AppCompatImageView ivUserHomeDask = rootView.findViewById(id);
            if (ivUserHomeDask == null) {
                break missingId;
            }

            // ll_fans, ll_follow and ll_like must be LinearLayouts; any other container type with
            // these ids throws ClassCastException on assignment.
            id = R.id.ll_fans;
            LinearLayout llFans = rootView.findViewById(id);
            if (llFans == null) {
                break missingId;
            }

            id = R.id.ll_follow;
            LinearLayout llFollow = rootView.findViewById(id);
            if (llFollow == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout llLike = rootView.findViewById(id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.ll_show_more;
            LinearLayout llShowMore = rootView.findViewById(id);
            if (llShowMore == null) {
                break missingId;
            }

            id = R.id.rlPetAdd;
            RelativeLayout rlPetAdd = rootView.findViewById(id);
            if (rlPetAdd == null) {
                break missingId;
            }

            // A missing rvPetFamily stops the search after fourteen views have been found; the
            // sixteen later ones are never looked up.
            id = R.id.rvPetFamily;
            RecyclerView rvPetFamily = rootView.findViewById(id);
            if (rvPetFamily == null) {
                break missingId;
            }

            // A Space is still required: a layout without sp_top fails here like any other view.
            id = R.id.sp_top;
            Space spTop = rootView.findViewById(id);
            if (spTop == null) {
                break missingId;
            }

            id = R.id.tv_bt;
            TextView tvBt = rootView.findViewById(id);
            if (tvBt == null) {
                break missingId;
            }

            id = R.id.tv_fans;
            AppCompatTextView tvFans = rootView.findViewById(id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tv_fans_num;
            AppCompatTextView tvFansNum = rootView.findViewById(id);
            if (tvFansNum == null) {
                break missingId;
            }

            id = R.id.tv_follow_fans;
            TextView tvFollowFans = rootView.findViewById(id);
            if (tvFollowFans == null) {
                break missingId;
            }

            id = R.id.tv_follow_num;
            AppCompatTextView tvFollowNum = rootView.findViewById(id);
            if (tvFollowNum == null) {
                break missingId;
            }

            id = R.id.tv_like;
            AppCompatTextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            AppCompatTextView tvLikeNum = rootView.findViewById(id);
            if (tvLikeNum == null) {
                break missingId;
            }

            // Some ids are camelCase (tvPetManage, tvShowMore, ivShowMore, rlPetAdd, rvPetFamily)
            // and others snake_case. Each R.id name must match the layout exactly, while the field
            // names are camelCase either way.
            id = R.id.tvPetManage;
            TextView tvPetManage = rootView.findViewById(id);
            if (tvPetManage == null) {
                break missingId;
            }

            id = R.id.tvShowMore;
            TextView tvShowMore = rootView.findViewById(id);
            if (tvShowMore == null) {
                break missingId;
            }

            id = R.id.tv_user_area;
            ShapeTextView tvUserArea = rootView.findViewById(id);
            if (tvUserArea == null) {
                break missingId;
            }

            // tv_user_area and tv_user_id must be ShapeTextView; a plain TextView with the same id
            // would fail the cast.
            id = R.id.tv_user_id;
            ShapeTextView tvUserId = rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_sign;
            AppCompatTextView tvUserSign = rootView.findViewById(id);
            if (tvUserSign == null) {
                break missingId;
            }

            id = R.id.v_height1;
            View vHeight1 = rootView.findViewById(id);
            if (vHeight1 == null) {
                break missingId;
            }

            id = R.id.v_height2;
            View vHeight2 = rootView.findViewById(id);
            if (vHeight2 == null) {
                break missingId;
            }

            // Reached only when all 31 lookups have found a view. The cast assumes the layout root
            // is a ConstraintLayout, which getRoot also promises.
            return new UserHomeInfoBinding((ConstraintLayout) rootView, btnChat, btnUpdate,
                    guideFamily, guideReload, ivShowMore, ivUserGender, ivUserHead, ivUserHomeBg, ivUserHomeDask, llFans,
                    llFollow, llLike, llShowMore, rlPetAdd, rvPetFamily, spTop, tvBt, tvFans,
                    tvFansNum, tvFollowFans, tvFollowNum, tvLike, tvLikeNum, tvPetManage,
                    tvShowMore, tvUserArea, tvUserId, tvUserName, tvUserSign, vHeight1, vHeight2);
        }
        // Runs only after a break. getResourceName turns the stored int back into package:id/name
        // text, so a missing tv_like_num gives a message ending in id/tv_like_num.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no throws clause
        // or catch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
