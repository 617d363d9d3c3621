/*
 * Wraps the three required views of the circle_set_manager_activity layout in final fields. The
 * inflate overloads build that layout and delegate to bind. bind looks up flowViewGroup,
 * smartRefreshLayout and tvManagerCount in that order and throws on the first one not found, so a
 * returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CircleSetManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlowViewGroup flowGroup;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView managerCount;

    private CircleSetManagerBinding(@NonNull LinearLayout rootView,
            @NonNull FlowViewGroup flowGroup, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView managerCount) {
        this.rootView = rootView;
        this.flowGroup = flowGroup;
        this.refreshLayout = refreshLayout;
        this.managerCount = managerCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleSetManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleSetManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, while false keeps the root detached
        // until the explicit addView below. With attachToParent true, a null parent fails there.
        View root = inflater.inflate(R.layout.circle_set_manager_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleSetManagerBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.flowViewGroup;
            FlowViewGroup flowGroup = rootView.findViewById(id);
            if (flowGroup == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvManagerCount;
            TextView managerCount = rootView.findViewById(id);
            if (managerCount == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new CircleSetManagerBinding((LinearLayout) rootView, flowGroup, refreshLayout,
                    managerCount);
        }
        // id holds the last ID tried: for example tvManagerCount, when the first two views were
        // found but the text view was not. getResourceName turns it into the package-qualified
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
