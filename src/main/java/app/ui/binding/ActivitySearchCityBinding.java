/*
 * Holds typed references to the views of the activity_search_city layout, so callers reach each
 * view through a field instead of their own lookups. Callers get an instance from one of the
 * inflate methods, which build the layout and pass its root to bind, or they call bind directly on
 * a view already built from that layout. bind finds twelve views by id, casts the root to
 * LinearLayout and passes everything to the private constructor. If any view is absent, bind
 * throws instead of returning a partial binding. After that, the instance only exposes the final
 * fields it stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.LetterNavBar;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.view.ShapeEditText;

/**
 * View Binding 视图绑定类
 */
public final class ActivitySearchCityBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it, and every public field is
     * a view found inside its tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeEditText etSearch;

    @NonNull
    public final ImageView ivCancel;

    /**
     * Looked up by R.id.iv_refresh in bind, so the field and id names differ in form, and a text
     * search for one name will not find the other.
     */
    @NonNull
    public final ImageView ivRefresh;

    /**
     * The declared type is checked when findViewById's result is assigned in bind, so the view
     * under letterNavBar must be a LetterNavBar or a subclass, otherwise bind throws
     * ClassCastException.
     */
    @NonNull
    public final LetterNavBar letterNavBar;

    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llSearchCity;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvArea;

    @NonNull
    public final RecyclerView rvSearchList;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TextView tvCity;

    /**
     * Only bind calls this, and only after every lookup returned a view, so none of these
     * arguments is null.
     */
    private ActivitySearchCityBinding(
        @NonNull LinearLayout rootView,
        @NonNull ShapeEditText etSearch,
        @NonNull ImageView ivCancel,
        @NonNull ImageView ivRefresh,
        @NonNull LetterNavBar letterNavBar,
        @NonNull LinearLayout llCity,
        @NonNull LinearLayout llLocation,
        @NonNull LinearLayout llSearchCity,
        @NonNull RelativeLayout rlTop,
        @NonNull RecyclerView rvArea,
        @NonNull RecyclerView rvSearchList,
        @NonNull StatusLayout statusLayout,
        @NonNull TextView tvCity
    ) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivCancel = ivCancel;
        this.ivRefresh = ivRefresh;
        this.letterNavBar = letterNavBar;
        this.llCity = llCity;
        this.llLocation = llLocation;
        this.llSearchCity = llSearchCity;
        this.rlTop = rlTop;
        this.rvArea = rvArea;
        this.rvSearchList = rvSearchList;
        this.statusLayout = statusLayout;
        this.tvCity = tvCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the layout with no parent and without attaching, so the root gets no layout
     * parameters from a parent until it is added to one.
     */
    @NonNull
    public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchCityBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false makes inflate return the layout root itself rather than parent, which bind
        // needs. parent only supplies layout parameters, and any attaching is done on the next
        // lines.
        final View root = inflater.inflate(R.layout.activity_search_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchCityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup first stores its id in id, so a break leaves id naming the view that was not
        // found. Reaching the return means all twelve were present. The lookups run in the same
        // order as the constructor arguments.
        missingId: {
            id = R.id.etSearch;
            ShapeEditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = rootView.findViewById(id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.letterNavBar;
            LetterNavBar letterNavBar = rootView.findViewById(id);
            if (letterNavBar == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout llCity = rootView.findViewById(id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = rootView.findViewById(id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_search_city;
            LinearLayout llSearchCity = rootView.findViewById(id);
            if (llSearchCity == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rvArea;
            RecyclerView rvArea = rootView.findViewById(id);
            if (rvArea == null) {
                break missingId;
            }

            id = R.id.rv_search_list;
            RecyclerView rvSearchList = rootView.findViewById(id);
            if (rvSearchList == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or ClassCastException is
            // thrown here even though every lookup succeeded.
            return new ActivitySearchCityBinding((LinearLayout) rootView, etSearch, ivCancel, ivRefresh,
                    letterNavBar, llCity, llLocation, llSearchCity, rlTop, rvArea, rvSearchList,
                    statusLayout, tvCity);
        }
        // getResourceName gives the full name as package:type/entry. For example, if ivCancel is
        // missing, the message ends in the package name followed by :id/ivCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
