/*
 * Turns the date chosen in the birthday picker into a yyyy-MM-dd string, stores it on the
 * activity, shows it and copies it into the loaded user info.
 */
package cn.jalvanex.pet.ui.activity;

import app.pet.dialog.DatePickerDialog;

import com.hjq.base.BaseDialog;

public class BirthdayPickerListener  implements DatePickerDialog.Listener {
    private final UserInfoActivity activity;

    public BirthdayPickerListener(UserInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }

    @Override
    public void onSelected(BaseDialog dialog, int year, int month, int day) {
        // Month and day below 10 get a leading zero: year 1990, month 3 and day 7 give
        // "1990-03-07".
        UserInfoActivity.setBirthday(activity,year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
        UserInfoActivity.getBinding(activity).tvBirthday.setText(UserInfoActivity.getBirthday(activity));
        UserInfoActivity.getUserInfo(activity).birthday = UserInfoActivity.getBirthday(activity);
    }
}
