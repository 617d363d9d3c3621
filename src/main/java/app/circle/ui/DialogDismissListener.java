/*
 * Hides the family guide when the user-info dialog closes, then passes the fragment and user info
 * to onFamilyEmptyDismissed.
 */
package app.circle.ui;

import android.view.View;

import com.hjq.base.BaseDialog;

public class DialogDismissListener implements BaseDialog.OnDismissListener {
    public final FamilyEmptyDialogCallback owner;
    public DialogDismissListener(FamilyEmptyDialogCallback mineFragment){
        owner = mineFragment;
    }
    @Override
    public void onDismiss(BaseDialog dialog) {
        // owner.owner.owner reaches the fragment through the show listener and the user-data
        // callback.
        MineFragment.getBinding(owner.owner.owner).userInfo.guideFamily.setVisibility(View.INVISIBLE);
        MineFragment.onFamilyEmptyDismissed(owner.owner.owner,owner.owner.userInfo);
    }
}
