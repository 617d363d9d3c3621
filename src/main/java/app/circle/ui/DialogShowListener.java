/*
 * Makes the family guide in the owning fragment's user-info layout visible while the user-info
 * dialog is shown; the dismiss listener hides it again.
 */
package app.circle.ui;

import android.view.View;

import com.hjq.base.BaseDialog;

public class DialogShowListener implements BaseDialog.OnShowListener {
    public final FamilyEmptyDialogCallback owner;
    public DialogShowListener(FamilyEmptyDialogCallback mineFragment){
        owner = mineFragment;
    }
    @Override
    public void onShow(BaseDialog dialog) {
        MineFragment.getBinding(owner.owner.owner).userInfo.guideFamily.setVisibility(View.VISIBLE);
    }
}
