/*
 * Binds the common_message_activity layout, whose root must be a LinearLayout, to typed fields for
 * its refresh layout, list, status layout and title bar. inflate creates the layout and hands its
 * root to bind; bind finds all four views or throws, and getRoot returns the root it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonMessageBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final WrapRecyclerView statusList;
    @NonNull
    public final StatusLayout statusLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this; arguments arrive in the same order as bind's lookups.
     */
    private CommonMessageBinding(
            @NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull WrapRecyclerView statusList, @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar) {
        super();
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.statusList = statusList;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static CommonMessageBinding bind(@NonNull View rootView) {
        int id = R.id.rl_status_refresh;
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.rl_status_refresh);
        if(refreshLayout != null) {
            id = R.id.rv_status_list;
            WrapRecyclerView statusList = rootView.findViewById(R.id.rv_status_list);
            if(statusList != null) {
                id = R.id.statusLayout;
                StatusLayout statusLayout = rootView.findViewById(R.id.statusLayout);
                if(statusLayout != null) {
                    id = R.id.titleBar;
                    TitleBar titleBar = rootView.findViewById(R.id.titleBar);
                    if(titleBar != null) {
                        // Requires the root to be a LinearLayout; any other root type throws
                        // ClassCastException.
                        return new CommonMessageBinding(((LinearLayout)rootView), refreshLayout, statusList, statusLayout, titleBar);
                    }
                }
            }
        }

        // id is the id of the first lookup that returned null; for example, a missing titleBar
        // yields a message ending with that id's package:type/entry name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static CommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return CommonMessageBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static CommonMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_message_activity, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return CommonMessageBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
