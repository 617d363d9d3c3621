/*
 * Binds the user_home_activity screen: an app bar with a collapsing toolbar, title bar, name and
 * small avatar, a tab list, a nested pager and an included user-info block. Either inflate method
 * inflates the layout and passes its root to bind, which looks up each id in order and reports the
 * first missing one in a NullPointerException. The included block is not kept as a view; its root
 * is handed to OtherUserHomeBinding.bind and the resulting binding is stored in userInfo.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.XCollapsingToolbarLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.NestedViewPager;

public final class UserHomeActivityBinding implements ViewBinding {

    /**
     * Unlike the other bindings, the root field is named rootView; it is the object bind received,
     * narrowed to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final XCollapsingToolbarLayout ctlHomeBar;

    @NonNull
    public final ImageView ivAvatarMin;

    @NonNull
    public final ImageView ivToTop;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final Toolbar tbHomeTitle;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvName;

    /**
     * A nested binding rather than a view, built from the view found under R.id.user_info.
     */
    @NonNull
    public final OtherUserHomeBinding userInfo;

    @NonNull
    public final NestedViewPager vpPager;

    /**
     * Private, so bind is the only caller; every view argument has passed a null check, and
     * userInfo comes from OtherUserHomeBinding.bind.
     */
    private UserHomeActivityBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull XCollapsingToolbarLayout ctlHomeBar,
        @NonNull ImageView ivAvatarMin,
        @NonNull ImageView ivToTop,
        @NonNull RecyclerView rvTab,
        @NonNull Toolbar tbHomeTitle,
        @NonNull TitleBar titleBar,
        @NonNull TextView tvName,
        @NonNull OtherUserHomeBinding userInfo,
        @NonNull NestedViewPager vpPager
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ctlHomeBar = ctlHomeBar;
        this.ivAvatarMin = ivAvatarMin;
        this.ivToTop = ivToTop;
        this.rvTab = rvTab;
        this.tbHomeTitle = tbHomeTitle;
        this.titleBar = titleBar;
        this.tvName = tvName;
        this.userInfo = userInfo;
        this.vpPager = vpPager;
    }

    @NonNull
    public static UserHomeActivityBinding bind(@NonNull View rootView) {
        // id always holds the id last tried, so when a lookup returns null the block ends with
        // that id still set; with appBar found but no R.id.ctl_home_bar, the message names
        // ctl_home_bar.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar != null) {
                id = R.id.ctl_home_bar;
                XCollapsingToolbarLayout ctlHomeBar = rootView.findViewById(id);
                if (ctlHomeBar != null) {
                    id = R.id.ivAvatarMin;
                    ImageView ivAvatarMin = rootView.findViewById(id);
                    if (ivAvatarMin != null) {
                        id = R.id.ivToTop;
                        ImageView ivToTop = rootView.findViewById(id);
                        if (ivToTop != null) {
                            id = R.id.rv_tab;
                            RecyclerView rvTab = rootView.findViewById(id);
                            if (rvTab != null) {
                                id = R.id.tb_home_title;
                                Toolbar tbHomeTitle = rootView.findViewById(id);
                                if (tbHomeTitle != null) {
                                    id = R.id.titleBar;
                                    TitleBar titleBar = rootView.findViewById(id);
                                    if (titleBar != null) {
                                        id = R.id.tvName;
                                        TextView tvName = rootView.findViewById(id);
                                        if (tvName != null) {
                                            id = R.id.user_info;
                                            // Kept as a plain View because only its presence is
                                            // checked here; typed access comes from the nested
                                            // binding built next.
                                            View userInfoView = rootView.findViewById(id);
                                            if (userInfoView != null) {
                                                // Any exception thrown by OtherUserHomeBinding.bind
                                                // propagates out of this method, so R.id.vp_pager is
                                                // never looked up in that case.
                                                OtherUserHomeBinding userInfo = OtherUserHomeBinding.bind(userInfoView);
                                                id = R.id.vp_pager;
                                                NestedViewPager vpPager = rootView.findViewById(id);
                                                if (vpPager != null) {
                                                    // The root is cast only after every child and the
                                                    // nested binding succeed, so a root of another class
                                                    // fails here with ClassCastException.
                                                    return new UserHomeActivityBinding((CoordinatorLayout) rootView, appBar, ctlHomeBar, ivAvatarMin, ivToTop, rvTab, tbHomeTitle, titleBar, tvName, userInfo, vpPager);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:id/name form so the message names the
        // first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; parent only lets the inflater build layout params, and
        // attaching is left to the next step.
        View rootView = inflater.inflate(R.layout.user_home_activity, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
