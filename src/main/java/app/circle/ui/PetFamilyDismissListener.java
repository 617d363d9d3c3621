/*
 * When the family dialog closes, removes the family guide from the layout, hides the reload guide,
 * then passes the fragment and user info to onFamilyReloadDismissed.
 */
package app.circle.ui;

import android.view.View;

import com.hjq.base.BaseDialog;

public class PetFamilyDismissListener implements BaseDialog.OnDismissListener {
    public final PetFamilyDialogListener owner;
    public PetFamilyDismissListener(PetFamilyDialogListener mineFragment){
        owner = mineFragment;
    }
    @Override
    public void onDismiss(BaseDialog dialog) {
        // GONE, unlike INVISIBLE, also frees the family guide's layout space.
        MineFragment.getBinding(owner.owner).userInfo.guideFamily.setVisibility(View.GONE);
        MineFragment.getBinding(owner.owner).userInfo.guideReload.setVisibility(View.INVISIBLE);
        MineFragment.onFamilyReloadDismissed(owner.owner,owner.userInfo);
    }
}
