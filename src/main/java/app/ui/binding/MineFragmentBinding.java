/*
 * Binds the mine_fragment layout, whose root is a SmartRefreshLayout holding an AppBarLayout, a
 * collapsing toolbar, a RecyclerView, a NestedViewPager and an included user_info section. bind
 * looks up each child by id in a fixed order, reuses the root itself as the refresh layout, and
 * binds the included section through UserHomeInfoBinding.bind so its children are reachable as a
 * nested holder. The first absent id stops binding with a NullPointerException carrying that id's
 * resource name; otherwise all fifteen constructor arguments are set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.XCollapsingToolbarLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.widget.layout.NestedViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineFragmentBinding implements ViewBinding {
    /**
     * Refers to the same object as refreshLayout, since the root of this layout is the refresh
     * layout.
     */
    @NonNull
    private final SmartRefreshLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final XCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView avatarMin;
    @NonNull
    public final ImageView feedBack;
    @NonNull
    public final AppCompatImageView scan;
    @NonNull
    public final AppCompatImageView setting;
    @NonNull
    public final ImageView toTop;
    @NonNull
    public final RelativeLayout feedLayout;
    @NonNull
    public final RecyclerView tabList;
    /**
     * Filled from a cast of the root rather than a lookup, so it can never be missing and is
     * identical to what getRoot returns.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView name;
    /**
     * A nested holder rather than a view: bind builds it from the view with id user_info, so that
     * section's own children are reached through this field.
     */
    @NonNull
    public final UserHomeInfoBinding userInfo;
    @NonNull
    public final NestedViewPager pager;

    private MineFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar,
                                @NonNull XCollapsingToolbarLayout collapsingToolbar,
                                @NonNull ImageView avatarMin, @NonNull ImageView feedBack,
                                @NonNull AppCompatImageView scan, @NonNull AppCompatImageView setting,
                                @NonNull ImageView toTop, @NonNull RelativeLayout feedLayout,
                                @NonNull RecyclerView tabList, @NonNull SmartRefreshLayout refreshLayout,
                                @NonNull Toolbar toolbar, @NonNull TextView name,
                                @NonNull UserHomeInfoBinding userInfo, @NonNull NestedViewPager pager) {
        this.root = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.avatarMin = avatarMin;
        this.feedBack = feedBack;
        this.scan = scan;
        this.setting = setting;
        this.toTop = toTop;
        this.feedLayout = feedLayout;
        this.tabList = tabList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.name = name;
        this.userInfo = userInfo;
        this.pager = pager;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout
        // parameters; attachToParent then adds it explicitly and needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // With appBar found but ctl_home_bar absent, id holds R.id.ctl_home_bar when break runs,
        // so the exception names ctl_home_bar and none of the later lookups, including the nested
        // user_info bind, take place.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(R.id.appBar);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.ctl_home_bar;
            XCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.ctl_home_bar);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.ivAvatarMin;
            ImageView avatarMin = rootView.findViewById(R.id.ivAvatarMin);
            if (avatarMin == null) {
                break missingId;
            }

            id = R.id.iv_feed_back;
            ImageView feedBack = rootView.findViewById(R.id.iv_feed_back);
            if (feedBack == null) {
                break missingId;
            }

            id = R.id.ivScan;
            AppCompatImageView scan = rootView.findViewById(R.id.ivScan);
            if (scan == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            AppCompatImageView setting = rootView.findViewById(R.id.ivSetting);
            if (setting == null) {
                break missingId;
            }

            id = R.id.ivToTop;
            ImageView toTop = rootView.findViewById(R.id.ivToTop);
            if (toTop == null) {
                break missingId;
            }

            id = R.id.lay_feed;
            RelativeLayout feedLayout = rootView.findViewById(R.id.lay_feed);
            if (feedLayout == null) {
                break missingId;
            }

            id = R.id.rv_tab;
            RecyclerView tabList = rootView.findViewById(R.id.rv_tab);
            if (tabList == null) {
                break missingId;
            }

            // No lookup and no id update here: the root itself is the refresh layout, so this step
            // cannot fail and id keeps R.id.rv_tab until the next assignment.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.tb_home_title;
            Toolbar toolbar = rootView.findViewById(R.id.tb_home_title);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView name = rootView.findViewById(R.id.tvName);
            if (name == null) {
                break missingId;
            }

            id = R.id.user_info;
            // The included view is fetched as a plain View and checked first, so a missing
            // user_info is reported under its own id before the nested bind runs.
            View userInfo = rootView.findViewById(R.id.user_info);
            if (userInfo == null) {
                break missingId;
            }
            // An exception thrown inside UserHomeInfoBinding.bind propagates from that call
            // instead of going through the break, so its message comes from that method, not from
            // the one below.
            UserHomeInfoBinding binding_userInfo = UserHomeInfoBinding.bind(userInfo);

            id = R.id.vp_pager;
            NestedViewPager pager = rootView.findViewById(R.id.vp_pager);
            if (pager == null) {
                break missingId;
            }

            // rootView is cast again for the root argument; it and refreshLayout end up as the
            // same object.
            return new MineFragmentBinding((SmartRefreshLayout) rootView, appBar, collapsingToolbar,
                    avatarMin, feedBack, scan, setting, toTop, feedLayout, tabList, refreshLayout,
                    toolbar, name, binding_userInfo, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
