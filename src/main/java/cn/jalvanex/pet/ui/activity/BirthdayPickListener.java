/*
 * Fills the edit screen's birthday field with the date picked in a DatePickerDialog, and keeps the
 * listener's default cancel behaviour.
 */
package cn.jalvanex.pet.ui.activity;

import app.pet.dialog.DatePickerDialog;

import com.hjq.base.BaseDialog;

public class BirthdayPickListener implements DatePickerDialog.Listener {

    private final PetEditActivity activity;

    public BirthdayPickListener(PetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        DatePickerDialog.Listener.super.onCancel(dialog);
    }

    @Override
    public void onSelected(BaseDialog dialog, int year, int month, int day) {
        // Month and day below 10 are zero-padded, so year 2020, month 3, day 7 becomes
        // "2020-03-07".
        activity.getBinding().birthday.setText(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
    }
}
