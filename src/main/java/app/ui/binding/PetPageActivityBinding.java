/*
 * Binds the pet page layout, whose root is a SmartRefreshLayout, to typed public fields: the app
 * bar, banner and indicator, avatar and owner images, info rows, three lists, status and title
 * bars, and the text labels. bind does every lookup once, in field order, and hands the results to
 * the private constructor. Both inflate overloads end in bind. The root is kept twice: as the
 * private rootRefresh returned by getRoot, and as the public refreshLayout field. Any missing view
 * aborts binding with a NullPointerException naming the first absent ID, so a partly filled
 * binding never exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.widget.StatusLayout;
import cn.jalvanex.pet.widget.XCollapsingToolbarLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Instances come only from bind, so every field is assigned and non-null once a binding exists.
 * Being final, no field can later be pointed at another view.
 */
public final class PetPageActivityBinding implements ViewBinding {
    /**
     * The layout root, the same object as refreshLayout, since bind passes one SmartRefreshLayout
     * for both.
     */
    @NonNull
    private final SmartRefreshLayout rootRefresh;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * The type argument is not checked at run time. The typed assignment in bind only verifies
     * that the view is a BannerViewPager, so nothing confirms that it holds
     * MyPetInfoBean.CoverImageBean items.
     */
    @NonNull
    public final BannerViewPager<MyPetInfoBean.CoverImageBean> bannerView;

    @NonNull
    public final CoordinatorLayout clHome;

    @NonNull
    public final XCollapsingToolbarLayout ctlHomeBar;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final ShapeImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarMini;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final ImageView ivOwner;

    @NonNull
    public final ShapeImageView ivPetOwner1;

    @NonNull
    public final ShapeImageView ivPetOwner2;

    @NonNull
    public final ShapeImageView ivPetOwner3;

    @NonNull
    public final ImageView ivPublish;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final ImageView ivToTop;

    /**
     * Found under the lower-case IDs R.id.ivpetjiao, ivpetjiao2 and ivpetjiao3, which differ in
     * case from these field names.
     */
    @NonNull
    public final ImageView ivPetJiao;

    @NonNull
    public final ImageView ivPetJiao2;

    @NonNull
    public final ImageView ivPetJiao3;

    /**
     * Despite the ll prefix shared with LinearLayout fields, this is a ShapeRelativeLayout, and
     * bind's typed lookup requires that class or a subclass. The same holds for llOwners.
     */
    @NonNull
    public final ShapeRelativeLayout llContent;

    @NonNull
    public final LinearLayout llFans;

    @NonNull
    public final LinearLayout llInfos;

    @NonNull
    public final ShapeRelativeLayout llOwners;

    @NonNull
    public final LinearLayout llPopup;

    @NonNull
    public final LinearLayout llZan;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final WrapRecyclerView rvPetMedia;

    @NonNull
    public final RecyclerView rvPetOwners;

    @NonNull
    public final RecyclerView rvPetOwners2;

    /**
     * Not a separate child lookup: bind fills it with the root cast, so refreshing through this
     * field or through getRoot acts on one view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Found under R.id.tb_home_title rather than an ID matching the field name, so searching the
     * layout for the field's name will not find it.
     */
    @NonNull
    public final Toolbar homeToolbar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView tvCard;

    @NonNull
    public final ShapeTextView tvCount;

    @NonNull
    public final ShapeTextView tvEdit;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final ShapeTextView tvFollow;

    @NonNull
    public final ShapeTextView tvManage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameMini;

    @NonNull
    public final ShapeTextView tvPic;

    @NonNull
    public final TextView tvPicDialog;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final ShapeTextView tvTitle;

    @NonNull
    public final ShapeTextView tvTitle2;

    @NonNull
    public final TextView tvZan;

    /**
     * Takes the views in field declaration order, with rootRefresh first, and bind's call must
     * keep that order. Many neighbouring parameters share a type (ShapeImageView, TextView,
     * ShapeTextView), so swapping two would still compile but wire the wrong view to a field.
     */
    private PetPageActivityBinding(@NonNull SmartRefreshLayout rootRefresh, @NonNull AppBarLayout appBar,
                                   @NonNull BannerViewPager<MyPetInfoBean.CoverImageBean> bannerView, @NonNull CoordinatorLayout clHome,
                                   @NonNull XCollapsingToolbarLayout ctlHomeBar, @NonNull IndicatorView indicatorView,
                                   @NonNull ShapeImageView ivAvatar, @NonNull ImageView ivAvatarMini,
                                   @NonNull AppCompatImageView ivCover, @NonNull ImageView ivOwner,
                                   @NonNull ShapeImageView ivPetOwner1, @NonNull ShapeImageView ivPetOwner2,
                                   @NonNull ShapeImageView ivPetOwner3, @NonNull ImageView ivPublish,
                                   @NonNull AppCompatImageView ivShare, @NonNull ImageView ivToTop,
                                   @NonNull ImageView ivPetJiao, @NonNull ImageView ivPetJiao2,
                                   @NonNull ImageView ivPetJiao3, @NonNull ShapeRelativeLayout llContent,
                                   @NonNull LinearLayout llFans, @NonNull LinearLayout llInfos,
                                   @NonNull ShapeRelativeLayout llOwners, @NonNull LinearLayout llPopup,
                                   @NonNull LinearLayout llZan, @NonNull RelativeLayout rlTop,
                                   @NonNull WrapRecyclerView rvPetMedia, @NonNull RecyclerView rvPetOwners, @NonNull RecyclerView rvPetOwners2,
                                   @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout,
                                   @NonNull Toolbar homeToolbar, @NonNull TitleBar titleBar,
                                   @NonNull ShapeTextView tvCard, @NonNull ShapeTextView tvCount, @NonNull ShapeTextView tvEdit,
                                   @NonNull TextView tvFans, @NonNull ShapeTextView tvFollow, @NonNull ShapeTextView tvManage,
                                   @NonNull TextView tvName, @NonNull TextView tvNameMini, @NonNull ShapeTextView tvPic,
                                   @NonNull TextView tvPicDialog, @NonNull TextView tvSign, @NonNull ShapeTextView tvTitle,
                                   @NonNull ShapeTextView tvTitle2, @NonNull TextView tvZan) {
        // Plain stores with no checks; the non-null guarantee rests entirely on bind having tested
        // each lookup.
        this.rootRefresh = rootRefresh;
        this.appBar = appBar;
        this.bannerView = bannerView;
        this.clHome = clHome;
        this.ctlHomeBar = ctlHomeBar;
        this.indicatorView = indicatorView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarMini = ivAvatarMini;
        this.ivCover = ivCover;
        this.ivOwner = ivOwner;
        this.ivPetOwner1 = ivPetOwner1;
        this.ivPetOwner2 = ivPetOwner2;
        this.ivPetOwner3 = ivPetOwner3;
        this.ivPublish = ivPublish;
        this.ivShare = ivShare;
        this.ivToTop = ivToTop;
        this.ivPetJiao = ivPetJiao;
        this.ivPetJiao2 = ivPetJiao2;
        this.ivPetJiao3 = ivPetJiao3;
        this.llContent = llContent;
        this.llFans = llFans;
        this.llInfos = llInfos;
        this.llOwners = llOwners;
        this.llPopup = llPopup;
        this.llZan = llZan;
        this.rlTop = rlTop;
        this.rvPetMedia = rvPetMedia;
        this.rvPetOwners = rvPetOwners;
        this.rvPetOwners2 = rvPetOwners2;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.homeToolbar = homeToolbar;
        this.titleBar = titleBar;
        this.tvCard = tvCard;
        this.tvCount = tvCount;
        this.tvEdit = tvEdit;
        this.tvFans = tvFans;
        this.tvFollow = tvFollow;
        this.tvManage = tvManage;
        this.tvName = tvName;
        this.tvNameMini = tvNameMini;
        this.tvPic = tvPic;
        this.tvPicDialog = tvPicDialog;
        this.tvSign = tvSign;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvZan = tvZan;
    }

    /**
     * Returns the SmartRefreshLayout type rather than a plain View, so callers can use its refresh
     * methods without a cast.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootRefresh;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
     */
    @NonNull
    public static PetPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetPageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is always false here: parent only supplies layout params suited to it, and adding
        // happens below.
        View root = inflater.inflate(R.layout.pet_page_activity, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException. The view is added before bind runs, so it stays in the parent even
        // if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs 45 child lookups in field order. findViewById searches the root and all its descendants
     * and returns the first match, so if an ID occurs twice, the view found first wins.
     */
    @NonNull
    public static PetPageActivityBinding bind(@NonNull View rootView) {
        // Always holds the ID of the latest lookup, so a break leaves the first missing view's ID.
        // For example, if every view up to tvFollow is present but tvFans is absent, id is
        // R.id.tvFans and the message ends in ":id/tvFans".
        int id;
        // Leaving the block early keeps the id of the first view that was not found
        missingId:
        {
            // Each lookup assigns to a typed local. A view of the wrong class under the right ID
            // therefore throws ClassCastException at the assignment, not the missing-view
            // NullPointerException.
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner_view;
            BannerViewPager<MyPetInfoBean.CoverImageBean> bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.cl_home;
            CoordinatorLayout clHome = rootView.findViewById(id);
            if (clHome == null) {
                break missingId;
            }

            id = R.id.ctl_home_bar;
            XCollapsingToolbarLayout ctlHomeBar = rootView.findViewById(id);
            if (ctlHomeBar == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            IndicatorView indicatorView = rootView.findViewById(id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarMini;
            ImageView ivAvatarMini = rootView.findViewById(id);
            if (ivAvatarMini == null) {
                break missingId;
            }

            id = R.id.ivCover;
            AppCompatImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivOwner;
            ImageView ivOwner = rootView.findViewById(id);
            if (ivOwner == null) {
                break missingId;
            }

            // All three owner images are required; the layout must hold ivPetOwner1, ivPetOwner2
            // and ivPetOwner3.
            id = R.id.ivPetOwner1;
            ShapeImageView ivPetOwner1 = rootView.findViewById(id);
            if (ivPetOwner1 == null) {
                break missingId;
            }

            id = R.id.ivPetOwner2;
            ShapeImageView ivPetOwner2 = rootView.findViewById(id);
            if (ivPetOwner2 == null) {
                break missingId;
            }

            id = R.id.ivPetOwner3;
            ShapeImageView ivPetOwner3 = rootView.findViewById(id);
            if (ivPetOwner3 == null) {
                break missingId;
            }

            id = R.id.ivPublish;
            ImageView ivPublish = rootView.findViewById(id);
            if (ivPublish == null) {
                break missingId;
            }

            id = R.id.ivShare;
            AppCompatImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivToTop;
            ImageView ivToTop = rootView.findViewById(id);
            if (ivToTop == null) {
                break missingId;
            }

            id = R.id.ivpetjiao;
            ImageView ivPetJiao = rootView.findViewById(id);
            if (ivPetJiao == null) {
                break missingId;
            }

            id = R.id.ivpetjiao2;
            ImageView ivPetJiao2 = rootView.findViewById(id);
            if (ivPetJiao2 == null) {
                break missingId;
            }

            id = R.id.ivpetjiao3;
            ImageView ivPetJiao3 = rootView.findViewById(id);
            if (ivPetJiao3 == null) {
                break missingId;
            }

            id = R.id.llContent;
            ShapeRelativeLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llFans;
            LinearLayout llFans = rootView.findViewById(id);
            if (llFans == null) {
                break missingId;
            }

            id = R.id.ll_infos;
            LinearLayout llInfos = rootView.findViewById(id);
            if (llInfos == null) {
                break missingId;
            }

            id = R.id.llOwners;
            ShapeRelativeLayout llOwners = rootView.findViewById(id);
            if (llOwners == null) {
                break missingId;
            }

            id = R.id.ll_popup;
            LinearLayout llPopup = rootView.findViewById(id);
            if (llPopup == null) {
                break missingId;
            }

            id = R.id.llZan;
            LinearLayout llZan = rootView.findViewById(id);
            if (llZan == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rvPetMedia;
            WrapRecyclerView rvPetMedia = rootView.findViewById(id);
            if (rvPetMedia == null) {
                break missingId;
            }

            // rvPetOwners and rvPetOwners2 are both RecyclerViews and sit next to each other in
            // the constructor, so swapping them in the call would compile and quietly exchange the
            // two lists.
            id = R.id.rvPetOwners;
            RecyclerView rvPetOwners = rootView.findViewById(id);
            if (rvPetOwners == null) {
                break missingId;
            }

            id = R.id.rvPetOwners2;
            RecyclerView rvPetOwners2 = rootView.findViewById(id);
            if (rvPetOwners2 == null) {
                break missingId;
            }

            // The root cast sits between lookups. A root that is not a SmartRefreshLayout throws
            // ClassCastException here only after the first 28 lookups succeed; a view missing
            // earlier is reported first.
            SmartRefreshLayout rootRefresh = (SmartRefreshLayout)rootView;

            // After the root cast, the remaining failures can only be a missing view or a
            // typed-assignment ClassCastException.
            id = R.id.statusLayout;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.tb_home_title;
            Toolbar homeToolbar = rootView.findViewById(id);
            if (homeToolbar == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_card;
            ShapeTextView tvCard = rootView.findViewById(id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tvCount;
            ShapeTextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            ShapeTextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvFans;
            TextView tvFans = rootView.findViewById(id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            ShapeTextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvManage;
            ShapeTextView tvManage = rootView.findViewById(id);
            if (tvManage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNameMini;
            TextView tvNameMini = rootView.findViewById(id);
            if (tvNameMini == null) {
                break missingId;
            }

            id = R.id.tvPic;
            ShapeTextView tvPic = rootView.findViewById(id);
            if (tvPic == null) {
                break missingId;
            }

            id = R.id.tvPicDialog;
            TextView tvPicDialog = rootView.findViewById(id);
            if (tvPicDialog == null) {
                break missingId;
            }

            id = R.id.tvSign;
            TextView tvSign = rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ShapeTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            ShapeTextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tvZan;
            TextView tvZan = rootView.findViewById(id);
            if (tvZan == null) {
                break missingId;
            }

            // rootView is cast again for the rootRefresh parameter, while the local rootRefresh
            // fills refreshLayout. Both are the same object, so the two fields never differ.
            return new PetPageActivityBinding((SmartRefreshLayout) rootView, appBar, bannerView, clHome,
                    ctlHomeBar, indicatorView, ivAvatar, ivAvatarMini,
                    ivCover, ivOwner, ivPetOwner1, ivPetOwner2,
                    ivPetOwner3, ivPublish, ivShare, ivToTop,
                    ivPetJiao, ivPetJiao2, ivPetJiao3, llContent,
                    llFans, llInfos, llOwners, llPopup,
                    llZan, rlTop, rvPetMedia, rvPetOwners,
                    rvPetOwners2, rootRefresh, statusLayout, homeToolbar,
                    titleBar, tvCard, tvCount, tvEdit,
                    tvFans, tvFollow, tvManage, tvName,
                    tvNameMini, tvPic, tvPicDialog, tvSign,
                    tvTitle, tvTitle2, tvZan);
        }
        // Reached only through a break. getResourceName returns the full "package:type/entry"
        // name, so the message reads like "Missing required view with ID:
        // <package>:id/statusLayout".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true, and inflate passes
        // this exception on to its own caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
