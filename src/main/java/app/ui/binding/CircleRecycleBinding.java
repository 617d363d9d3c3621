/*
 * Binds the circle_recycle_activity layout, a LinearLayout root holding a RecyclerView and a
 * NestedViewPager, to typed final fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the two children by id and returns the holder, or throws with the
 * name of the first one that is absent.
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

public final class CircleRecycleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final NestedViewPager vpPager;

    private CircleRecycleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTab,
            @NonNull NestedViewPager vpPager) {
        this.rootView = rootView;
        this.rvTab = rvTab;
        this.vpPager = vpPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent without attaching lets the inflater build layout params for the root
        // that suit that parent; any attaching happens through addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.circle_recycle_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleRecycleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // If rv_tab is present but vp_pager is missing, the second assignment leaves id at
        // R.id.vp_pager before the break, so the exception names vp_pager.
        missingId: {
            id = R.id.rv_tab;
            RecyclerView rvTab = (RecyclerView) rootView.findViewById(id);
            if (rvTab == null) {
                break missingId;
            }

            id = R.id.vp_pager;
            NestedViewPager vpPager = (NestedViewPager) rootView.findViewById(id);
            if (vpPager == null) {
                break missingId;
            }

            // Each child must have exactly the class it is cast to, and the root must be a
            // LinearLayout, or a ClassCastException is thrown instead of the missing-view error.
            return new CircleRecycleBinding((LinearLayout) rootView, rvTab, vpPager);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
