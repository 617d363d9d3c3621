/*
 * Binds the circle_ta_fragment layout. Its LinearLayout root holds a select-all check box and its
 * row, a RecyclerView inside a pull-to-refresh layout, a status layout and a delete text view.
 * bind checks the six children in a fixed order. It either returns a binding exposing them as
 * final fields or throws, naming the first one it cannot find. Both inflate overloads end in bind,
 * so a binding from either path has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CircleTaFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field maps to one layout id: selectAllBox to cbAll, selectAllLayout to rlAll,
     * list to rv, refreshLayout to smartRefreshLayout and deleteButton to tvDelete. Renaming an id
     * in the layout means updating the matching lookup in bind.
     */
    @NonNull
    public final CheckBox selectAllBox;

    @NonNull
    public final RelativeLayout selectAllLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final ShapeTextView deleteButton;

    private CircleTaFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox selectAllBox,
            @NonNull RelativeLayout selectAllLayout,
            @NonNull RecyclerView list,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StatusLayout statusLayout,
            @NonNull ShapeTextView deleteButton) {
        this.rootView = rootView;
        this.selectAllBox = selectAllBox;
        this.selectAllLayout = selectAllLayout;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleTaFragmentBinding bind(@NonNull View view) {

        int id;
        // Lookups run in field order, and the first null breaks out of the block with id still set
        // to that view's id. Later views are never searched, so a layout missing both rv and
        // tvDelete reports only rv.
        missingId:
        {
            id = R.id.cbAll;
            CheckBox selectAllBox = view.findViewById(id);
            if (selectAllBox == null) {
                break missingId;
            }

            id = R.id.rlAll;
            RelativeLayout selectAllLayout = view.findViewById(id);
            if (selectAllLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView list = view.findViewById(id);
            if (list == null) {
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

            id = R.id.tvDelete;
            ShapeTextView deleteButton = view.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            return new CircleTaFragmentBinding((LinearLayout) view, selectAllBox, selectAllLayout, list, refreshLayout, statusLayout, deleteButton);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // shows the id's name rather than a number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CircleTaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleTaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view the layout root, not parent. When
        // attachToParent is true, parent must be non-null, and the root is added only after
        // inflation.
        View root = inflater.inflate(R.layout.circle_ta_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
