/*
 * Wraps the ui_dialog layout, whose root is a CardView holding text views, layout containers, a
 * Space and a plain View. inflate produces the root, and bind collects nine children by id in a
 * fixed order. It throws a NullPointerException naming the first id it cannot find. The root
 * itself is also exposed as the public cardView field, so cardView and getRoot return the same
 * object. The private constructor runs only after all lookups succeed, so every field is final and
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.SmartTextView;

public final class UiDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /**
     * Both llOneButton and llTwoButton are required. The layout must contain both containers, and
     * bind does not choose between them.
     */
    @NonNull
    public final LinearLayout llOneButton;
    @NonNull
    public final LinearLayout llTwoButton;
    @NonNull
    public final LinearLayout llUiContainer;
    /**
     * Same CardView instance as rootView, because bind assigns it from the root rather than by id.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Space space;
    @NonNull
    public final AppCompatTextView tvConfirm;
    @NonNull
    public final SmartTextView tvUiCancel;
    @NonNull
    public final AppCompatTextView tvUiConfirm;
    @NonNull
    public final SmartTextView tvUiTitle;
    @NonNull
    public final View vUiLine;

    private UiDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout llOneButton,
            @NonNull LinearLayout llTwoButton, @NonNull LinearLayout llUiContainer,
            @NonNull CardView cardView, @NonNull Space space, @NonNull AppCompatTextView tvConfirm,
            @NonNull SmartTextView tvUiCancel, @NonNull AppCompatTextView tvUiConfirm,
            @NonNull SmartTextView tvUiTitle, @NonNull View vUiLine) {
        this.rootView = rootView;
        this.llOneButton = llOneButton;
        this.llTwoButton = llTwoButton;
        this.llUiContainer = llUiContainer;
        this.cardView = cardView;
        this.space = space;
        this.tvConfirm = tvConfirm;
        this.tvUiCancel = tvUiCancel;
        this.tvUiConfirm = tvUiConfirm;
        this.tvUiTitle = tvUiTitle;
        this.vUiLine = vUiLine;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater attaches nothing itself. A non-null parent only
        // supplies layout params, and the returned view is the CardView root that bind expects.
        View root = inflater.inflate(R.layout.ui_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.llOneButton;
            LinearLayout llOneButton = rootView.findViewById(id);
            if (llOneButton == null) {
                break missingId;
            }

            id = R.id.llTwoButton;
            LinearLayout llTwoButton = rootView.findViewById(id);
            if (llTwoButton == null) {
                break missingId;
            }

            id = R.id.ll_ui_container;
            LinearLayout llUiContainer = rootView.findViewById(id);
            if (llUiContainer == null) {
                break missingId;
            }

            // Taken from the root rather than found by id, so this step cannot fail as a lookup. A
            // root that is not a CardView throws ClassCastException here, before the remaining six
            // lookups run.
            CardView cardView2 = (CardView) rootView;

            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_ui_cancel;
            SmartTextView tvUiCancel = rootView.findViewById(id);
            if (tvUiCancel == null) {
                break missingId;
            }

            id = R.id.tv_ui_confirm;
            AppCompatTextView tvUiConfirm = rootView.findViewById(id);
            if (tvUiConfirm == null) {
                break missingId;
            }

            id = R.id.tv_ui_title;
            SmartTextView tvUiTitle = rootView.findViewById(id);
            if (tvUiTitle == null) {
                break missingId;
            }

            id = R.id.v_ui_line;
            // Declared as plain View, so any view type with this id is accepted without a cast
            // failure.
            View vUiLine = rootView.findViewById(id);
            if (vUiLine == null) {
                break missingId;
            }

            return new UiDialogBinding((CardView) rootView, llOneButton, llTwoButton, llUiContainer,
                    cardView2, space, tvConfirm, tvUiCancel, tvUiConfirm, tvUiTitle, vUiLine);
        }
        // Reached only through a break, with id holding the failed lookup. For example, if
        // tv_ui_title is missing, the checks through tv_ui_confirm have passed and v_ui_line is
        // never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
