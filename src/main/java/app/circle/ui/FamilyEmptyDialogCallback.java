/*
 * Runs when the invite dialog appears. For a user with no pet family, it chains a non-cancelable
 * user-info dialog whose show and dismiss listeners toggle the family guide.
 */
package app.circle.ui;

import app.pet.dialog.UserInfoDialog;

import com.hjq.base.BaseDialog;

public class FamilyEmptyDialogCallback implements BaseDialog.OnShowListener {
    public final UserDataCallback owner;
    public FamilyEmptyDialogCallback(UserDataCallback mineFragment){
        owner = mineFragment;
    }

    @Override
    public void onShow(BaseDialog dialog) {
        // Nothing is shown while the fragment's family-empty flag is null or "1".
        if (MineFragment.getFamilyEmptyFlag(owner.owner) == null || MineFragment.getFamilyEmptyFlag(owner.owner).equals("1")){
            return;
        }
        int size = MineFragment.getUserData(owner.owner).pet_family.size();
        // Only an empty pet_family list opens the dialog.
        if (size == 0){
            new UserInfoDialog.Builder(owner.owner.getContext(),
                    owner.userInfo
            ).setBackgroundDimEnabled(true)
                    .addOnDismissListener(new DialogDismissListener(this))
                    .addOnShowListener(new DialogShowListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

}
