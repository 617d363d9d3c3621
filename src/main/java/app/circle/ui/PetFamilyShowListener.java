/*
 * Makes the reload guide visible when the family dialog appears; PetFamilyDismissListener hides it
 * again on close.
 */
package app.circle.ui;

import android.view.View;

import com.hjq.base.BaseDialog;

public class PetFamilyShowListener implements BaseDialog.OnShowListener {
    public final PetFamilyDialogListener owner;
    public PetFamilyShowListener(PetFamilyDialogListener mineFragment){
        owner = mineFragment;
    }
    @Override
    public void onShow(BaseDialog dialog) {
        MineFragment.getBinding(owner.owner).userInfo.guideReload.setVisibility(View.VISIBLE);
    }
}
