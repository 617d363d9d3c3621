/*
 * Collects the six required views of the friend_fragment layout, under a RelativeLayout root, into
 * final fields. Both inflate overloads end in bind, which looks up each child by ID in a set
 * order: the letter bar, refresh layout, list, status layout, count text and search view. A
 * binding is returned only when all six are found; otherwise bind throws, naming the first ID it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.LetterNavBar;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FriendFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind fills it by casting the given view to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LetterNavBar letterNavBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final WrapRecyclerView statusList;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TextView friendsCount;

    @NonNull
    public final ShapeTextView search;

    private FriendFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull LetterNavBar letterNavBar, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull WrapRecyclerView statusList, @NonNull StatusLayout statusLayout,
            @NonNull TextView friendsCount, @NonNull ShapeTextView search) {
        this.rootView = rootView;
        this.letterNavBar = letterNavBar;
        this.refreshLayout = refreshLayout;
        this.statusList = statusList;
        this.statusLayout = statusLayout;
        this.friendsCount = friendsCount;
        this.search = search;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root neither attaches nor takes layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, though the parent still sets the root's layout
        // params. The addView below attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.friend_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.letterNavBar;
            LetterNavBar letterNavBar = rootView.findViewById(id);
            if (letterNavBar == null) {
                break missingId;
            }

            id = R.id.rl_status_refresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // rv_status_list is checked only after letterNavBar and rl_status_refresh were found.
            // A layout lacking both the list and the status layout therefore reports just
            // rv_status_list.
            id = R.id.rv_status_list;
            WrapRecyclerView statusList = rootView.findViewById(id);
            if (statusList == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.tv_friends_count;
            TextView friendsCount = rootView.findViewById(id);
            if (friendsCount == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            ShapeTextView search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            // Casting to RelativeLayout throws ClassCastException if the layout's root is another
            // type.
            return new FriendFragmentBinding((RelativeLayout) rootView, letterNavBar, refreshLayout,
                    statusList, statusLayout, friendsCount, search);
        }
        // id is the ID whose lookup returned null, as left by the last assignment before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
