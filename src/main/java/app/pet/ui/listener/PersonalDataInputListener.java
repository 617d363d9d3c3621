/*
 * Passes text entered in a personal data input dialog, along with the dialog itself, to
 * PersonalDataActivity.updateField.
 */
package app.pet.ui.listener;

import app.pet.core.ui.dialog.PersonalDataInputDialog;

import cn.jalvanex.pet.ui.activity.PersonalDataActivity;

import com.hjq.base.BaseDialog;

/**
 * 个人数据输入弹窗结果监听器
 */
public final class PersonalDataInputListener implements PersonalDataInputDialog.OnInputListener {

    /**
     * Activity that receives every input; fixed at construction.
     */
    private final PersonalDataActivity activity;

    public PersonalDataInputListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(BaseDialog dialog, String content) {
        // The content is forwarded as is, with no trimming or empty check here.
        activity.updateField(dialog, content);
    }
}
