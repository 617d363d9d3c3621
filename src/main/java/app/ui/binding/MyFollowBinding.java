/*
 * Binds the follow screen layout: a LinearLayout root holding a RecyclerView of tabs and a
 * NestedViewPager for pages. inflate passes no parent to inflateWithParent, which inflates the
 * layout detached, attaches it on request, and hands the root to bind. In bind, both children must
 * be found before the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.layout.NestedViewPager;

public final class MyFollowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedViewPager pager;

    @NonNull
    public final RecyclerView tabList;

    private MyFollowBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView tabListView,
            @NonNull NestedViewPager pagerView
    ) {

        this.rootView = rootView;
        this.tabList = tabListView;
        this.pager = pagerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MyFollowBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.my_follow_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyFollowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tabs first, then pager. id tracks the current one, so the thrown message
        // names the first missing view, e.g. R.id.vp_pager when only the tab list exists.
        id = R.id.rv_tab;
        RecyclerView tabListView = (RecyclerView) rootView.findViewById(id);
        if (tabListView != null) {
            id = R.id.vp_pager;
            NestedViewPager pagerView = (NestedViewPager) rootView.findViewById(id);
            if (pagerView != null) {
                // The constructor takes the tab list before the pager, matching lookup order
                // rather than field order.
                return new MyFollowBinding(
                        (LinearLayout) rootView,
                        tabListView,
                        pagerView
                );
            }
        }
        // getResourceName turns the numeric ID into its readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
