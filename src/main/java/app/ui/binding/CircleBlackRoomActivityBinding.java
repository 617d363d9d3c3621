/*
 * Binds the black-room layout: a LinearLayout root holding a tab list (rvTab) and a
 * NestedViewPager (vpPager). bind looks up both children once and keeps them in public final
 * fields, so callers read them directly instead of searching again. Both inflate overloads end in
 * bind, and a missing child stops binding with a NullPointerException naming the absent ID.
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

public final class CircleBlackRoomActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final NestedViewPager vpPager;

    private CircleBlackRoomActivityBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView rvTab,
                                           @NonNull NestedViewPager vpPager) {
        this.rootLayout = rootLayout;
        this.rvTab = rvTab;
        this.vpPager = vpPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CircleBlackRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleBlackRoomActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with attach false gives the root layout params suited to parent while
        // leaving it detached. If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.circle_black_room_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleBlackRoomActivityBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the missing view. For example,
        // if rvTab exists but vpPager does not, it stays R.id.vp_pager.
        int id;
        // Leaving the block early keeps the id of the first view that was not found
        missingId:
        {
            id = R.id.rv_tab;
            RecyclerView rvTab = rootView.findViewById(id);
            if (rvTab == null) {
                break missingId;
            }

            id = R.id.vp_pager;
            NestedViewPager vpPager = rootView.findViewById(id);
            if (vpPager == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a wrong root type
            // could raise ClassCastException.
            return new CircleBlackRoomActivityBinding((LinearLayout) rootView, rvTab, vpPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
