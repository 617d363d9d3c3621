/*
 * Wraps the inflated circle_info_activity layout and keeps direct references to seventeen views
 * inside it, so callers reach them as fields instead of repeating lookups. Either inflate method
 * builds the tree from the layout and hands it to bind. bind looks up each required id in a fixed
 * order, then either constructs the binding or throws naming the first id it could not find. Every
 * reference is final and set once by the private constructor, so a binding refers to the views of
 * a single tree. getRoot returns the top view for the caller to place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.XCollapsingToolbarLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;

public final class CircleInfoBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final XCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ShapeImageView avatar;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final AppCompatImageView messageIcon;

    @NonNull
    public final ImageView publishIcon;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView circleName;

    @NonNull
    public final TextView info;

    @NonNull
    public final ShapeTextView operate;

    @NonNull
    public final ShapeTextView stay;

    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeTextView userType;

    @NonNull
    public final NestedViewPager pager;

    /**
     * Private, so instances come only from bind after every lookup has returned a view; no field
     * is optional.
     */
    private CircleInfoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull XCollapsingToolbarLayout collapsingToolbar, @NonNull ShapeImageView avatar,
            @NonNull ImageView cover, @NonNull AppCompatImageView messageIcon,
            @NonNull ImageView publishIcon, @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatImageView shareIcon, @NonNull RecyclerView tabList,
            @NonNull Toolbar toolbar, @NonNull TitleBar titleBar, @NonNull TextView circleName,
            @NonNull TextView info, @NonNull ShapeTextView operate, @NonNull ShapeTextView stay,
            @NonNull TextView title, @NonNull ShapeTextView userType, @NonNull NestedViewPager pager) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.avatar = avatar;
        this.cover = cover;
        this.messageIcon = messageIcon;
        this.publishIcon = publishIcon;
        this.searchIcon = searchIcon;
        this.shareIcon = shareIcon;
        this.tabList = tabList;
        this.toolbar = toolbar;
        this.titleBar = titleBar;
        this.circleName = circleName;
        this.info = info;
        this.operate = operate;
        this.stay = stay;
        this.title = title;
        this.userType = userType;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout attributes on the root are not turned into layout
        // params and the root is left detached; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleInfoBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // parent, which is the view bind needs; when a parent is given it only supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.circle_info_activity, parent, false);
        // Attaching is done here instead; attachToParent true with a null parent throws
        // NullPointerException at addView, so a parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static CircleInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below with id still
        // holding the view that was not found; reaching the return means every view exists.
        missingId: {
            id = R.id.ctl_home_bar;
            // findViewById searches rootView and its descendants and returns null when nothing has
            // the id; the cast to the declared type happens at assignment, so a view of another
            // type under this id fails with ClassCastException, not the missing-view error.
            XCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.ivMessage;
            AppCompatImageView messageIcon = rootView.findViewById(id);
            if (messageIcon == null) {
                break missingId;
            }

            id = R.id.ivPublish;
            ImageView publishIcon = rootView.findViewById(id);
            if (publishIcon == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            AppCompatImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.ivShare;
            AppCompatImageView shareIcon = rootView.findViewById(id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.rv_tab;
            RecyclerView tabList = rootView.findViewById(id);
            if (tabList == null) {
                break missingId;
            }

            id = R.id.tb_home_title;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Lookups run in this order, so when several ids are absent the message names the
            // earliest; with both ivAvatar and tvInfo absent, ivAvatar is checked first and is the
            // one reported.
            id = R.id.tvCircleName;
            TextView circleName = rootView.findViewById(id);
            if (circleName == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.tvOperate;
            ShapeTextView operate = rootView.findViewById(id);
            if (operate == null) {
                break missingId;
            }

            id = R.id.tvStay;
            ShapeTextView stay = rootView.findViewById(id);
            if (stay == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvUserType;
            ShapeTextView userType = rootView.findViewById(id);
            if (userType == null) {
                break missingId;
            }

            id = R.id.vp_pager;
            NestedViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout comes only after every lookup succeeds, so a root of
            // another type that also lacks a view reports the missing view first, and otherwise
            // throws ClassCastException here.
            return new CircleInfoBinding((CoordinatorLayout) rootView, collapsingToolbar, avatar,
                    cover, messageIcon, publishIcon, searchIcon, shareIcon, tabList, toolbar,
                    titleBar, circleName, info, operate, stay, title, userType, pager);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries that name, so a layout without a required view fails here with the
        // id rather than later, when a null field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
