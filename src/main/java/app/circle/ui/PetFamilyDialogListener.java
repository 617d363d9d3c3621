/*
 * Show listener that makes the family guide visible. When the reload flag allows it and the user
 * has exactly one pet family with type 1, it opens a non-cancelable family dialog. That dialog's
 * show and dismiss listeners toggle the reload guide, and its completion callback messages the
 * fragment's handler.
 */
package app.circle.ui;

import android.view.View;

import app.pet.dialog.FamilyDialogs;

import cn.jalvanex.pet.http.model.UserInfoModel;

import com.hjq.base.BaseDialog;

public class PetFamilyDialogListener implements BaseDialog.OnShowListener {
    public final int type;
    public final UserInfoModel userInfo;
    public final MineFragment owner;

    public PetFamilyDialogListener(MineFragment mineFragment, int i, UserInfoModel userModel) {
        owner = mineFragment;
        type = i;
        userInfo = userModel;
    }


    @Override
    public void onShow(BaseDialog dialog) {
        MineFragment.getBinding(owner).userInfo.guideFamily.setVisibility(View.VISIBLE);
        // A null or "1" reload flag stops here, after the family guide has already been made
        // visible.
        if (MineFragment.getFamilyReloadFlag(owner) == null || MineFragment.getFamilyReloadFlag(owner).equals("1")) {
            return;
        }
        int size = MineFragment.getUserData(owner).pet_family.size();
        if (size == 1 && type == 1) {
            new FamilyDialogs.Builder(owner.getContext(),
                    userInfo,
                    MineFragment.getUserData(owner).pet_family,
                    new FamilyReloadCallback(this)
            ).setBackgroundDimEnabled(true)
                    .addOnDismissListener(new PetFamilyDismissListener(this))
                    .addOnShowListener(new PetFamilyShowListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

}
