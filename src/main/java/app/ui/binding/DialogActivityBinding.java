/*
 * Holds typed references to the root LinearLayout and the nineteen AppCompatButton views of the
 * dialog_activity layout, so callers reach them without repeated lookups. A caller either inflates
 * the layout through one of the inflate overloads, which hand the new root to bind, or passes an
 * existing root straight to bind. bind looks up every button by id in a fixed order and builds the
 * object only when all are found. The first absent id ends the search and is reported by its
 * resource name in a NullPointerException. All fields are final and set once in the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import cn.jalvanex.pet.R;

import androidx.viewbinding.ViewBinding;

/**
 * DialogActivity
 *
 */
public final class DialogActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot; kept private so callers reach it only through that typed accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public button field below is final, and bind sets it only after a successful lookup, so
     * none is ever null on a constructed instance.
     */
    @NonNull
    public final AppCompatButton btnDialogAddress;

    @NonNull
    public final AppCompatButton btnDialogBottomMenu;

    @NonNull
    public final AppCompatButton btnDialogCenterMenu;

    @NonNull
    public final AppCompatButton btnDialogCustom;

    @NonNull
    public final AppCompatButton btnDialogDate;

    @NonNull
    public final AppCompatButton btnDialogFailToast;

    @NonNull
    public final AppCompatButton btnDialogInput;

    @NonNull
    public final AppCompatButton btnDialogMessage;

    @NonNull
    public final AppCompatButton btnDialogMoreSelect;

    @NonNull
    public final AppCompatButton btnDialogMulti;

    @NonNull
    public final AppCompatButton btnDialogPay;

    @NonNull
    public final AppCompatButton btnDialogSafe;

    @NonNull
    public final AppCompatButton btnDialogShare;

    @NonNull
    public final AppCompatButton btnDialogSingleSelect;

    @NonNull
    public final AppCompatButton btnDialogSucceedToast;

    @NonNull
    public final AppCompatButton btnDialogTime;

    @NonNull
    public final AppCompatButton btnDialogUpdate;

    @NonNull
    public final AppCompatButton btnDialogWait;

    @NonNull
    public final AppCompatButton btnDialogWarnToast;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only once every
     * argument has been found; arguments are positional and must keep this order.
     */
    private DialogActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnDialogAddress,
            @NonNull AppCompatButton btnDialogBottomMenu,
            @NonNull AppCompatButton btnDialogCenterMenu,
            @NonNull AppCompatButton btnDialogCustom,
            @NonNull AppCompatButton btnDialogDate,
            @NonNull AppCompatButton btnDialogFailToast,
            @NonNull AppCompatButton btnDialogInput,
            @NonNull AppCompatButton btnDialogMessage,
            @NonNull AppCompatButton btnDialogMoreSelect,
            @NonNull AppCompatButton btnDialogMulti,
            @NonNull AppCompatButton btnDialogPay,
            @NonNull AppCompatButton btnDialogSafe,
            @NonNull AppCompatButton btnDialogShare,
            @NonNull AppCompatButton btnDialogSingleSelect,
            @NonNull AppCompatButton btnDialogSucceedToast,
            @NonNull AppCompatButton btnDialogTime,
            @NonNull AppCompatButton btnDialogUpdate,
            @NonNull AppCompatButton btnDialogWait,
            @NonNull AppCompatButton btnDialogWarnToast) {
        this.rootView = rootView;
        this.btnDialogAddress = btnDialogAddress;
        this.btnDialogBottomMenu = btnDialogBottomMenu;
        this.btnDialogCenterMenu = btnDialogCenterMenu;
        this.btnDialogCustom = btnDialogCustom;
        this.btnDialogDate = btnDialogDate;
        this.btnDialogFailToast = btnDialogFailToast;
        this.btnDialogInput = btnDialogInput;
        this.btnDialogMessage = btnDialogMessage;
        this.btnDialogMoreSelect = btnDialogMoreSelect;
        this.btnDialogMulti = btnDialogMulti;
        this.btnDialogPay = btnDialogPay;
        this.btnDialogSafe = btnDialogSafe;
        this.btnDialogShare = btnDialogShare;
        this.btnDialogSingleSelect = btnDialogSingleSelect;
        this.btnDialogSucceedToast = btnDialogSucceedToast;
        this.btnDialogTime = btnDialogTime;
        this.btnDialogUpdate = btnDialogUpdate;
        this.btnDialogWait = btnDialogWait;
        this.btnDialogWarnToast = btnDialogWarnToast;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays unattached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly. The parent is still passed to the inflater so the root's layout params are
     * resolved against it.
     */
    @NonNull
    public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than the parent,
        // which is the view bind expects.
        View root = inflater.inflate(R.layout.dialog_activity, parent, false);
        // Attaching by hand after inflation keeps the returned root the same whether or not it was
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivityBinding bind(@NonNull View rootView) {
        // Always holds the id last tried, so after a break it names the view that was not found.
        int id;
        // A break out of this labelled block skips the return and falls through to the error;
        // reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.btn_dialog_address;
            // findViewById searches rootView and its descendants; a null result, as when the
            // layout has no view with this id, stops binding at once.
            AppCompatButton btnDialogAddress = rootView.findViewById(id);
            if (btnDialogAddress == null) {
                break missingId;
            }

            id = R.id.btn_dialog_bottom_menu;
            AppCompatButton btnDialogBottomMenu = rootView.findViewById(id);
            if (btnDialogBottomMenu == null) {
                break missingId;
            }

            id = R.id.btn_dialog_center_menu;
            AppCompatButton btnDialogCenterMenu = rootView.findViewById(id);
            if (btnDialogCenterMenu == null) {
                break missingId;
            }

            id = R.id.btn_dialog_custom;
            AppCompatButton btnDialogCustom = rootView.findViewById(id);
            if (btnDialogCustom == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several ids are absent the exception names
            // the earliest one in the sequence; for example, with both btn_dialog_date and
            // btn_dialog_time absent it names btn_dialog_date.
            id = R.id.btn_dialog_date;
            AppCompatButton btnDialogDate = rootView.findViewById(id);
            if (btnDialogDate == null) {
                break missingId;
            }

            id = R.id.btn_dialog_fail_toast;
            AppCompatButton btnDialogFailToast = rootView.findViewById(id);
            if (btnDialogFailToast == null) {
                break missingId;
            }

            id = R.id.btn_dialog_input;
            AppCompatButton btnDialogInput = rootView.findViewById(id);
            if (btnDialogInput == null) {
                break missingId;
            }

            id = R.id.btn_dialog_message;
            AppCompatButton btnDialogMessage = rootView.findViewById(id);
            if (btnDialogMessage == null) {
                break missingId;
            }

            id = R.id.btn_dialog_more_select;
            AppCompatButton btnDialogMoreSelect = rootView.findViewById(id);
            if (btnDialogMoreSelect == null) {
                break missingId;
            }

            id = R.id.btn_dialog_multi;
            AppCompatButton btnDialogMulti = rootView.findViewById(id);
            if (btnDialogMulti == null) {
                break missingId;
            }

            id = R.id.btn_dialog_pay;
            AppCompatButton btnDialogPay = rootView.findViewById(id);
            if (btnDialogPay == null) {
                break missingId;
            }

            id = R.id.btn_dialog_safe;
            AppCompatButton btnDialogSafe = rootView.findViewById(id);
            if (btnDialogSafe == null) {
                break missingId;
            }

            id = R.id.btn_dialog_share;
            AppCompatButton btnDialogShare = rootView.findViewById(id);
            if (btnDialogShare == null) {
                break missingId;
            }

            id = R.id.btn_dialog_single_select;
            AppCompatButton btnDialogSingleSelect = rootView.findViewById(id);
            if (btnDialogSingleSelect == null) {
                break missingId;
            }

            id = R.id.btn_dialog_succeed_toast;
            AppCompatButton btnDialogSucceedToast = rootView.findViewById(id);
            if (btnDialogSucceedToast == null) {
                break missingId;
            }

            id = R.id.btn_dialog_time;
            AppCompatButton btnDialogTime = rootView.findViewById(id);
            if (btnDialogTime == null) {
                break missingId;
            }

            id = R.id.btn_dialog_update;
            AppCompatButton btnDialogUpdate = rootView.findViewById(id);
            if (btnDialogUpdate == null) {
                break missingId;
            }

            id = R.id.btn_dialog_wait;
            AppCompatButton btnDialogWait = rootView.findViewById(id);
            if (btnDialogWait == null) {
                break missingId;
            }

            id = R.id.btn_dialog_warn_toast;
            AppCompatButton btnDialogWarnToast = rootView.findViewById(id);
            if (btnDialogWarnToast == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type fails here with
            // ClassCastException rather than with the NullPointerException below.
            return new DialogActivityBinding((LinearLayout) rootView, btnDialogAddress,
                    btnDialogBottomMenu, btnDialogCenterMenu, btnDialogCustom, btnDialogDate,
                    btnDialogFailToast, btnDialogInput, btnDialogMessage, btnDialogMoreSelect,
                    btnDialogMulti, btnDialogPay, btnDialogSafe, btnDialogShare,
                    btnDialogSingleSelect, btnDialogSucceedToast, btnDialogTime, btnDialogUpdate,
                    btnDialogWait, btnDialogWarnToast);
        }
        // getResourceName turns the integer id into its full package:type/entry name, which makes
        // the message identify the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns an object with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
