/*
 * Binds the search_area_activity layout: a LinearLayout root with a search text field, a clear
 * icon, an area list inside a pull-to-refresh layout and a status layout. Callers get the binding
 * from inflate or bind. bind looks up the five children by id, returns a binding holding each of
 * them with the root, and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.view.ShapeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchAreaActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * searchInput comes from etSearch, clearButton from ivCancel and areaList from rvArea;
     * refreshLayout and statusLayout keep their id names.
     */
    @NonNull
    public final ShapeEditText searchInput;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final RecyclerView areaList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    private SearchAreaActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull ShapeEditText searchInput,
            @NonNull ImageView clearButton,
            @NonNull RecyclerView areaList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StatusLayout statusLayout) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.areaList = areaList;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAreaActivityBinding bind(@NonNull View view) {

        int id;
        // A null from any lookup breaks here to the throw below, skipping the constructor call.
        // Because id is reassigned just before each search, a missing rvArea is reported as rvArea
        // even though etSearch and ivCancel were found.
        missingId:
        {
            id = R.id.etSearch;
            ShapeEditText searchInput = view.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView clearButton = view.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.rvArea;
            RecyclerView areaList = view.findViewById(id);
            if (areaList == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout refreshLayout = view.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            StatusLayout statusLayout = view.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            // The root cast needs the layout's top view to be a LinearLayout; otherwise
            // ClassCastException is thrown.
            return new SearchAreaActivityBinding((LinearLayout) view, searchInput, clearButton, areaList, refreshLayout, statusLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAreaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root instead of parent, so bind sees the right
        // tree. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.search_area_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
