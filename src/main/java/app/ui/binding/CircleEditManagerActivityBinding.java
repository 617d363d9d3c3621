/*
 * Binds the circle_edit_manager_activity layout: a LinearLayout root with a search field, a bottom
 * bar, a list, a refresh container, a status layout, a title bar and a submit button. inflate
 * builds the view tree and passes its root to bind. bind fills seven typed fields with one
 * findViewById call each, and it throws as soon as one of them returns null. The binding therefore
 * either exists complete or not at all, and screen code can use every field without a null check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link R.layout#circle_edit_manager_activity}
 */
public final class CircleEditManagerActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeEditText searchEdit;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final RecyclerView managerList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView submitButton;

    /**
     * Only bind calls this, after each view has passed its null check.
     */
    private CircleEditManagerActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeEditText searchEdit,
            @NonNull LinearLayout bottomBar,
            @NonNull RecyclerView managerList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StatusLayout statusLayout,
            @NonNull TitleBar titleBar,
            @NonNull ShapeTextView submitButton) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.bottomBar = bottomBar;
        this.managerList = managerList;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleEditManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root-level layout_ attributes have no parent to resolve
        // against and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleEditManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached inside inflate itself, because that call would then return
        // the parent and bind would search the wrong view. Attaching happens manually afterwards,
        // and a null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.circle_edit_manager_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleEditManagerActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // findViewById searches rootView and its whole subtree. The seven lookups run in the order
        // shown, from etSearch through tvSure, and the first failure wins. If llBottom and
        // statusLayout are both missing, only llBottom is named.
        missingId: {
            id = R.id.etSearch;
            ShapeEditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.rvManager;
            RecyclerView managerList = rootView.findViewById(id);
            if (managerList == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvSure;
            ShapeTextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails this cast with
            // ClassCastException.
            return new CircleEditManagerActivityBinding((LinearLayout) rootView, searchEdit,
                    bottomBar, managerList, refreshLayout, statusLayout, titleBar, submitButton);
        }
        // id still holds the last id tried, which is the missing one; for example a missing tvSure
        // gives a message ending ":id/tvSure".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
