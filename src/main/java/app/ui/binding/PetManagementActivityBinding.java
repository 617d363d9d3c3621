/*
 * Binds the pet_management_activity layout, a ConstraintLayout root with a background image, a pet
 * list inside a pull-to-refresh layout, a Space and a title text view. inflate builds the tree
 * without attaching it, optionally adds it to the parent, then calls bind. bind finds the five
 * children by id in a fixed order. A complete layout yields a binding with every field set, and a
 * missing child yields a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PetManagementActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public fields map to layout ids: petBackground to iv_my_pet_bg, petList to rv_pet,
     * refreshLayout to smartRefreshLayout, spacer to space and titleText to tv_my_pet.
     */
    @NonNull
    public final AppCompatImageView petBackground;

    @NonNull
    public final WrapRecyclerView petList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final Space spacer;

    @NonNull
    public final AppCompatTextView titleText;

    private PetManagementActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView petBackground,
            @NonNull WrapRecyclerView petList,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull Space spacer,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.petBackground = petBackground;
        this.petList = petList;
        this.refreshLayout = refreshLayout;
        this.spacer = spacer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetManagementActivityBinding bind(@NonNull View view) {

        int id;
        // Each lookup sets id before searching, so when a null result breaks out of the block, the
        // throw below reports exactly the view that failed. For example, a layout without space
        // stops there and never looks up tv_my_pet.
        missingId:
        {
            id = R.id.iv_my_pet_bg;
            AppCompatImageView petBackground = view.findViewById(id);
            if (petBackground == null) {
                break missingId;
            }

            id = R.id.rv_pet;
            WrapRecyclerView petList = view.findViewById(id);
            if (petList == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout refreshLayout = view.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.space;
            Space spacer = view.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.tv_my_pet;
            AppCompatTextView titleText = view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new PetManagementActivityBinding((ConstraintLayout) view, petBackground, petList, refreshLayout, spacer, titleText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PetManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetManagementActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so its return value stays the layout root. Attaching
        // afterward with a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.pet_management_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
