/*
 * Gives typed access to pet_search_activity: a LinearLayout root with an edit text, an image view,
 * a RecyclerView, a refresh layout and a StatusLayout. inflate creates the tree and delegates to
 * bind. bind resolves the five child views before it constructs the holder, so a binding never
 * exists with a missing view.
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

public final class PetSearchActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final RecyclerView petList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Declared last and passed last to the constructor, but looked up first in bind, so etSearch
     * is the ID reported when several views are missing.
     */
    @NonNull
    public final ShapeEditText searchEdit;

    private PetSearchActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView cancelIcon,
            @NonNull RecyclerView petList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StatusLayout statusLayout,
            @NonNull ShapeEditText searchEdit) {
        this.rootView = rootView;
        this.cancelIcon = cancelIcon;
        this.petList = petList;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetSearchActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the return value as the new root; attaching through addView follows
        // only when the caller asks for it.
        View root = inflater.inflate(R.layout.pet_search_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetSearchActivityBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.etSearch;
            ShapeEditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView cancelIcon = rootView.findViewById(id);
            if (cancelIcon == null) {
                break missingId;
            }

            id = R.id.rvPet;
            RecyclerView petList = rootView.findViewById(id);
            if (petList == null) {
                break missingId;
            }

            // The refresh layout and the status layout are required just like the list. Neither is
            // configured here, so their setup is left to the caller.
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

            // The argument order differs from the lookup order, since searchEdit comes last to
            // match the constructor. The cast assumes a LinearLayout root.
            return new PetSearchActivityBinding((LinearLayout) rootView, cancelIcon, petList,
                    refreshLayout, statusLayout, searchEdit);
        }
        // Example: with etSearch and ivCancel present but rvPet absent, id holds R.id.rvPet, the
        // message names it, and the refresh and status lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
