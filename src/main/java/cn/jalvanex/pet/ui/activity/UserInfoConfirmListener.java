package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.http.model.UserInfoModel;

import com.hjq.base.BaseDialog;

/**
 * Confirm handler for the upload-picture dialog; records that the dialog was shown for this user.
 */
public class UserInfoConfirmListener implements BaseDialog.OnShowListener {

    public final PersonalMediaCallback callback;
    public final UserInfoModel model;

    public UserInfoConfirmListener(PersonalMediaCallback callback, UserInfoModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onShow(BaseDialog dialog) {
        // Marking happens when the dialog is shown, so it appears once per user.
        PetPageActivity.markPetUpPicShownFor(callback.activity, model);
    }
}
