/*
 * Binds the pet_adopt_apply_activity layout, giving typed access to its LinearLayout root and six
 * children: two LinearLayout sections, two RecyclerView lists, a SmartRefreshLayout and a
 * StatusLayout. Each inflate overload inflates the layout without attaching, attaches through
 * addView if asked, and passes the root to bind. bind resolves llBefore, llRecent, rvBefore,
 * rvRecent, smartRefreshLayout and statusLayout in that order and returns only once all six are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * PetAdoptApplyActivity
 *
 */
public final class PetAdoptApplyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names differ from the layout ids: beforeLayout is llBefore, recentLayout is llRecent,
     * beforeRecycler is rvBefore, recentRecycler is rvRecent, and refreshLayout is
     * smartRefreshLayout.
     */
    @NonNull
    public final LinearLayout beforeLayout;

    @NonNull
    public final LinearLayout recentLayout;

    @NonNull
    public final RecyclerView beforeRecycler;

    @NonNull
    public final RecyclerView recentRecycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    private PetAdoptApplyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout beforeLayout,
            @NonNull LinearLayout recentLayout,
            @NonNull RecyclerView beforeRecycler,
            @NonNull RecyclerView recentRecycler,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StatusLayout statusLayout) {
        this.rootView = rootView;
        this.beforeLayout = beforeLayout;
        this.recentLayout = recentLayout;
        this.beforeRecycler = beforeRecycler;
        this.recentRecycler = recentRecycler;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetAdoptApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetAdoptApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.pet_adopt_apply_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetAdoptApplyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; if rvRecent is absent after the first three
        // lookups succeed, the exception reports rvRecent's resource name.
        int id;
        missingId: {
            id = R.id.llBefore;
            LinearLayout llBefore = rootView.findViewById(id);
            if (llBefore == null) {
                break missingId;
            }

            id = R.id.llRecent;
            LinearLayout llRecent = rootView.findViewById(id);
            if (llRecent == null) {
                break missingId;
            }

            id = R.id.rvBefore;
            RecyclerView rvBefore = rootView.findViewById(id);
            if (rvBefore == null) {
                break missingId;
            }

            id = R.id.rvRecent;
            RecyclerView rvRecent = rootView.findViewById(id);
            if (rvRecent == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            // Arguments are positional, so swapping the two recycler or the two layout arguments
            // would silently exchange those fields; the cast needs a LinearLayout root.
            return new PetAdoptApplyBinding((LinearLayout) rootView, llBefore, llRecent, rvBefore,
                    rvRecent, smartRefreshLayout, statusLayout);
        }
        // Converts the integer id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
