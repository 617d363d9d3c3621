/*
 * Holds typed references to the eleven named child views of the dialog_add_family_peolple layout
 * and to its root, so callers reach them without searching the tree again. Either inflate overload
 * builds the layout and hands its root to bind. bind finds each child by id in a fixed order and
 * calls the private constructor only after every lookup has succeeded. If a lookup comes back
 * null, bind stops and throws with that view's resource name, so a partial binding is never
 * returned. All references are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AddFamilyDialogBinding implements ViewBinding {

    /**
     * Top view of the inflated tree, returned by getRoot; the public fields below are views that
     * bind found by id within it.
     */
    @NonNull private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeEditText etSearch;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RelativeLayout llImgs;

    @NonNull
    public final RelativeLayout rlAddPet;

    @NonNull
    public final RelativeLayout rlInviteFriend;

    @NonNull
    public final WrapRecyclerView rvFamily;

    @NonNull
    public final RecyclerView rvImg;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final ShapeTextView tvSure;

    /**
     * Only bind calls this, after all eleven lookups have returned non-null views, so no field of
     * a returned binding is null.
     */
    private AddFamilyDialogBinding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull ShapeEditText etSearch,
            @NonNull ImageView ivCancel,
            @NonNull LinearLayout llBottom,
            @NonNull RelativeLayout llImgs,
            @NonNull RelativeLayout rlAddPet,
            @NonNull RelativeLayout rlInviteFriend,
            @NonNull WrapRecyclerView rvFamily,
            @NonNull RecyclerView rvImg,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull StatusLayout statusLayout,
            @NonNull ShapeTextView tvSure) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivCancel = ivCancel;
        this.llBottom = llBottom;
        this.llImgs = llImgs;
        this.rlAddPet = rlAddPet;
        this.rlInviteFriend = rlInviteFriend;
        this.rvFamily = rvFamily;
        this.rvImg = rvImg;
        this.smartRefreshLayout = smartRefreshLayout;
        this.statusLayout = statusLayout;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddFamilyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddFamilyDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the root by hand below lets a non-null parent supply
        // layout params while the value kept stays the layout's own top view rather than the
        // parent; with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_add_family_peolple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddFamilyDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookups run in field order and stop at the first null, so views after an absent one are
        // not checked. When a view with a matching id has a different class, it fails with a
        // ClassCastException on its cast and never reaches the error path below.
        missingId: {
            id = R.id.etSearch;
            ShapeEditText etSearch = (ShapeEditText) rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = (ImageView) rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llImgs;
            RelativeLayout llImgs = (RelativeLayout) rootView.findViewById(id);
            if (llImgs == null) {
                break missingId;
            }

            id = R.id.rl_add_pet;
            RelativeLayout rlAddPet = (RelativeLayout) rootView.findViewById(id);
            if (rlAddPet == null) {
                break missingId;
            }

            id = R.id.rl_invite_friend;
            RelativeLayout rlInviteFriend = (RelativeLayout) rootView.findViewById(id);
            if (rlInviteFriend == null) {
                break missingId;
            }

            id = R.id.rvFamily;
            WrapRecyclerView rvFamily = (WrapRecyclerView) rootView.findViewById(id);
            if (rvFamily == null) {
                break missingId;
            }

            id = R.id.rvImg;
            RecyclerView rvImg = (RecyclerView) rootView.findViewById(id);
            if (rvImg == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            StatusLayout statusLayout = (StatusLayout) rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.tvSure;
            ShapeTextView tvSure = (ShapeTextView) rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast throws ClassCastException if
            // the layout's top element is not a ShapeLinearLayout.
            return new AddFamilyDialogBinding((ShapeLinearLayout) rootView, etSearch, ivCancel,
                    llBottom, llImgs, rlAddPet, rlInviteFriend, rvFamily, rvImg, smartRefreshLayout,
                    statusLayout, tvSure);
        }
        // getResourceName returns the full package:type/entry form, so when only tvSure is absent
        // the message ends in id/tvSure and names the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
