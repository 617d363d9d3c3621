/*
 * Binds the home search screen layout: a LinearLayoutCompat root holding a search field, history
 * and hot-term flow groups, a clear button, the history section and a cancel text. inflate and
 * inflateWithParent both inflate the layout and pass the root to bind. bind looks up each child by
 * ID and builds the binding only when every one is present. A missing child stops construction
 * with an exception naming that child's ID, so callers never receive a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.hjq.shape.view.ShapeEditText;

/**
 * View binding for the home search activity layout.
 */
public final class HomeSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final FlowViewGroup historyFlow;

    @NonNull
    public final FlowViewGroup hotFlow;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final ShapeEditText searchEdit;

    @NonNull
    public final TextView cancelText;

    private HomeSearchBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull ShapeEditText searchEditView,
            @NonNull FlowViewGroup historyFlowView,
            @NonNull FlowViewGroup hotFlowView,
            @NonNull ImageView clearButtonView,
            @NonNull LinearLayout historyLayoutView,
            @NonNull TextView cancelTextView
    ) {

        this.rootView = rootView;
        this.searchEdit = searchEditView;
        this.historyFlow = historyFlowView;
        this.hotFlow = hotFlowView;
        this.clearButton = clearButtonView;
        this.historyLayout = historyLayoutView;
        this.cancelText = cancelTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout parameters from a container and stays detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HomeSearchBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is given only so the inflater can build the root's layout parameters. The
        // inflater never attaches the view here; addView below does that, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.home_search_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSearchBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup last attempted, so after a failed check it names
        // exactly the view that was absent. Lookups run in the order etSearch, flowHistory,
        // flowHot, iv_del, llHistory, tvCancel.
        int id;
        id = R.id.etSearch;
        ShapeEditText searchEditView = (ShapeEditText) rootView.findViewById(id);
        if (searchEditView != null) {
            id = R.id.flowHistory;
            FlowViewGroup historyFlowView = (FlowViewGroup) rootView.findViewById(id);
            if (historyFlowView != null) {
                id = R.id.flowHot;
                FlowViewGroup hotFlowView = (FlowViewGroup) rootView.findViewById(id);
                if (hotFlowView != null) {
                    id = R.id.iv_del;
                    ImageView clearButtonView = (ImageView) rootView.findViewById(id);
                    if (clearButtonView != null) {
                        id = R.id.llHistory;
                        LinearLayout historyLayoutView = (LinearLayout) rootView.findViewById(id);
                        if (historyLayoutView != null) {
                            id = R.id.tvCancel;
                            TextView cancelTextView = (TextView) rootView.findViewById(id);
                            if (cancelTextView != null) {
                                // The root itself is cast to LinearLayoutCompat, so bind fails
                                // with a ClassCastException if given a view of another type.
                                return new HomeSearchBinding(
                                        (LinearLayoutCompat) rootView,
                                        searchEditView,
                                        historyFlowView,
                                        hotFlowView,
                                        clearButtonView,
                                        historyLayoutView,
                                        cancelTextView
                                );
                            }
                        }
                    }
                }
            }
        }
        // For example, with etSearch and flowHistory found but flowHot absent, id is R.id.flowHot
        // and the message ends with that ID's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
