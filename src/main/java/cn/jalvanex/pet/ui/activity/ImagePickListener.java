/*
 * Forwards the address dialog's pick to UserInfoActivity: when the dialog calls onSelected with
 * province, city and area, the listener passes them, with the dialog, to onAreaPicked.
 */
package cn.jalvanex.pet.ui.activity;

import app.pet.dialog.AddressDialog;

import com.hjq.base.BaseDialog;

/**
 * Area picker callback of UserInfoActivity: hands the chosen province, city and area back to the
 * activity.
 */
public class ImagePickListener implements AddressDialog.OnListener {
    /**
     * The activity that receives every pick; it is fixed at construction.
     */
    private final UserInfoActivity activity;

    public ImagePickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(BaseDialog dialog, String province, String city, String area) {
        activity.onAreaPicked(dialog, province, city, area);
    }
}
