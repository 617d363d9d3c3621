/*
 * Binds the views of the account_logout_activity layout to typed final fields, so callers reach
 * each child without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind finds each required child by id and builds the holder only when every lookup succeeds;
 * otherwise it throws with the name of the first absent id. The private constructor sets each
 * field once, so a binding stays tied to the one root it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public final class AccountLogoutBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same object as contentRoot, because bind casts the
     * one inflated root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeTextView btnSettingCancel;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatEditText edtCancelReason;

    /**
     * Not found by id: bind assigns the root view itself here, so this field and getRoot() refer
     * to one view.
     */
    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final RecyclerView rvCancelType;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvCancelEtNum;

    @NonNull
    public final AppCompatTextView tvCancelType;

    private AccountLogoutBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeTextView btnSettingCancel, @NonNull ConstraintLayout container,
            @NonNull AppCompatEditText edtCancelReason, @NonNull LinearLayout contentRoot,
            @NonNull RecyclerView rvCancelType, @NonNull NestedScrollView scrollview,
            @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvCancelEtNum,
            @NonNull AppCompatTextView tvCancelType) {
        this.rootView = rootView;
        this.btnSettingCancel = btnSettingCancel;
        this.container = container;
        this.edtCancelReason = edtCancelReason;
        this.contentRoot = contentRoot;
        this.rvCancelType = rvCancelType;
        this.scrollview = scrollview;
        this.titleBar = titleBar;
        this.tvCancelEtNum = tvCancelEtNum;
        this.tvCancelType = tvCancelType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build the root's layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is handed to the inflater only so it can create layout params that suit that
        // parent; attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.account_logout_activity, parent, false);
        // The parent must be non-null whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountLogoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores its id before the lookup, so on a break the id names the view that was
        // not found. A view that is found but has another class fails its cast with
        // ClassCastException instead.
        missingId: {
            id = R.id.btn_setting_cancel;
            ShapeTextView btnSettingCancel = (ShapeTextView) rootView.findViewById(id);
            if (btnSettingCancel == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.edt_cancel_reason;
            AppCompatEditText edtCancelReason = (AppCompatEditText) rootView.findViewById(id);
            if (edtCancelReason == null) {
                break missingId;
            }

            // The root is cast here, before the remaining lookups, so a root that is not a
            // LinearLayout throws ClassCastException even when a later view is also absent.
            LinearLayout contentRoot = (LinearLayout) rootView;

            id = R.id.rv_cancle_type;
            RecyclerView rvCancelType = (RecyclerView) rootView.findViewById(id);
            if (rvCancelType == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = (NestedScrollView) rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel_etNum;
            AppCompatTextView tvCancelEtNum = (AppCompatTextView) rootView.findViewById(id);
            if (tvCancelEtNum == null) {
                break missingId;
            }

            id = R.id.tv_cancel_type;
            AppCompatTextView tvCancelType = (AppCompatTextView) rootView.findViewById(id);
            if (tvCancelType == null) {
                break missingId;
            }

            // Reached only after all eight id lookups succeed; rootView and contentRoot get the
            // same cast root.
            return new AccountLogoutBinding((LinearLayout) rootView, btnSettingCancel, container,
                    edtCancelReason, contentRoot, rvCancelType, scrollview, titleBar, tvCancelEtNum,
                    tvCancelType);
        }
        // getResourceName returns the full package:type/entry form, so a missing titleBar gives a
        // message ending in ":id/titleBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
