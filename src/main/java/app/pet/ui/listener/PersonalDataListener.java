/*
 * Forwards the nickname, address and qq values from a personal data dialog, together with the
 * dialog, to PersonalDataActivity.savePersonalData.
 */
package app.pet.ui.listener;

import app.pet.core.ui.dialog.PersonalDataDialog;

import cn.jalvanex.pet.ui.activity.PersonalDataActivity;

import com.hjq.base.BaseDialog;

/**
 * 个人数据编辑页面结果监听器
 */
public final class PersonalDataListener implements PersonalDataDialog.OnPersonalDataListener {

    private final PersonalDataActivity activity;

    public PersonalDataListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseDialog dialog, String nickname, String address, String qq) {
        // The values keep the order they arrive in, and none is checked for null or empty here.
        activity.savePersonalData(dialog, nickname, address, qq);
    }
}
