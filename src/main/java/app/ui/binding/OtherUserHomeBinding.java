/*
 * Wraps the layout_other_user_home view tree, a ConstraintLayout root, in an object that exposes
 * twenty-five typed child views: buttons, image views, linear layouts, a RecyclerView, a Space and
 * text views. inflate produces the tree and forwards it to bind. bind resolves every ID before it
 * calls the private constructor, so a built instance never has a null field. A layout change that
 * drops any of these views therefore fails at bind time rather than later, when a field is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class OtherUserHomeBinding implements ViewBinding {

    /**
     * Handed out by getRoot; its type fixes the cast that bind applies to the view it receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeButton btnChat;

    @NonNull
    public final ShapeButton btnFocus;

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
    public final ShapeLinearLayout llFamily;

    @NonNull
    public final LinearLayout llFans;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final LinearLayout llShowMore;

    /**
     * This class only looks the list up: no adapter or layout manager is set here, so the caller
     * must supply both before the list can show items.
     */
    @NonNull
    public final RecyclerView rvPetFamily;

    @NonNull
    public final Space spTop;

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
     * Takes the views in the same order as the fields and the bind lookups. It is private, so bind
     * is the only way to create an instance and its null checks cannot be bypassed.
     */
    private OtherUserHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton btnChat,
            @NonNull ShapeButton btnFocus,
            @NonNull ImageView ivShowMore,
            @NonNull ShapeImageView ivUserGender,
            @NonNull ShapeImageView ivUserHead,
            @NonNull AppCompatImageView ivUserHomeBg,
            @NonNull AppCompatImageView ivUserHomeDask,
            @NonNull ShapeLinearLayout llFamily,
            @NonNull LinearLayout llFans,
            @NonNull LinearLayout llFollow,
            @NonNull LinearLayout llLike,
            @NonNull LinearLayout llShowMore,
            @NonNull RecyclerView rvPetFamily,
            @NonNull Space spTop,
            @NonNull AppCompatTextView tvFans,
            @NonNull AppCompatTextView tvFansNum,
            @NonNull TextView tvFollowFans,
            @NonNull AppCompatTextView tvFollowNum,
            @NonNull AppCompatTextView tvLike,
            @NonNull AppCompatTextView tvLikeNum,
            @NonNull TextView tvShowMore,
            @NonNull ShapeTextView tvUserArea,
            @NonNull ShapeTextView tvUserId,
            @NonNull AppCompatTextView tvUserName,
            @NonNull AppCompatTextView tvUserSign) {
        this.rootView = rootView;
        this.btnChat = btnChat;
        this.btnFocus = btnFocus;
        this.ivShowMore = ivShowMore;
        this.ivUserGender = ivUserGender;
        this.ivUserHead = ivUserHead;
        this.ivUserHomeBg = ivUserHomeBg;
        this.ivUserHomeDask = ivUserHomeDask;
        this.llFamily = llFamily;
        this.llFans = llFans;
        this.llFollow = llFollow;
        this.llLike = llLike;
        this.llShowMore = llShowMore;
        this.rvPetFamily = rvPetFamily;
        this.spTop = spTop;
        this.tvFans = tvFans;
        this.tvFansNum = tvFansNum;
        this.tvFollowFans = tvFollowFans;
        this.tvFollowNum = tvFollowNum;
        this.tvLike = tvLike;
        this.tvLikeNum = tvLikeNum;
        this.tvShowMore = tvShowMore;
        this.tvUserArea = tvUserArea;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.tvUserSign = tvUserSign;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent, so the root gets no container layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherUserHomeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, because attach true would return the parent and the
        // ConstraintLayout cast in bind would then apply to the wrong view.
        View root = inflater.inflate(R.layout.layout_other_user_home, parent, false);
        // addView does the attaching instead, so the parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherUserHomeBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The IDs mix underscore names (btn_chat) and camel-case names (ivShowMore). Each must
            // match the layout exactly, since an ID that differs makes its lookup return null and
            // bind throw.
            id = R.id.btn_chat;
            ShapeButton btnChat = rootView.findViewById(id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.btn_focus;
            ShapeButton btnFocus = rootView.findViewById(id);
            if (btnFocus == null) {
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

            id = R.id.iv_user_home_bg;
            AppCompatImageView ivUserHomeBg = rootView.findViewById(id);
            if (ivUserHomeBg == null) {
                break missingId;
            }

            // iv_user_home_dask is required like every other view here, so removing it from the
            // layout makes bind fail for the whole screen.
            id = R.id.iv_user_home_dask;
            AppCompatImageView ivUserHomeDask = rootView.findViewById(id);
            if (ivUserHomeDask == null) {
                break missingId;
            }

            id = R.id.ll_family;
            ShapeLinearLayout llFamily = rootView.findViewById(id);
            if (llFamily == null) {
                break missingId;
            }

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

            // The search covers the whole tree under the root, so the list may be nested at any
            // depth inside the ConstraintLayout.
            id = R.id.rvPetFamily;
            RecyclerView rvPetFamily = rootView.findViewById(id);
            if (rvPetFamily == null) {
                break missingId;
            }

            id = R.id.sp_top;
            Space spTop = rootView.findViewById(id);
            if (spTop == null) {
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

            // All twenty-five lookups succeeded at this point. The cast assumes the layout's top
            // element is a ConstraintLayout; any other type throws ClassCastException.
            return new OtherUserHomeBinding((ConstraintLayout) rootView, btnChat, btnFocus,
                    ivShowMore, ivUserGender, ivUserHead, ivUserHomeBg, ivUserHomeDask, llFamily,
                    llFans, llFollow, llLike, llShowMore, rvPetFamily, spTop, tvFans, tvFansNum,
                    tvFollowFans, tvFollowNum, tvLike, tvLikeNum, tvShowMore, tvUserArea, tvUserId,
                    tvUserName, tvUserSign);
        }
        // Reached only through a break. For example, if btn_chat and btn_focus exist but
        // ivShowMore is missing, id still holds R.id.ivShowMore, the message names that resource
        // and the remaining twenty-two lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
