package cn.jalvanex.pet.ui.activity;

import app.pet.core.ui.dialog.TipsDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import d.n.d.l.a_2;
import d.n.d.l.e_2;

/**
 * On a successful response, shows the reset-success dialog for two seconds and finishes the owning
 * activity once it is dismissed.
 */
public class ResetCallback extends a_2<HttpData<Void>> {

    public final PasswordResetActivity activity;

    public ResetCallback(PasswordResetActivity activity, e_2 listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void I(HttpData<Void> data) {
        new TipsDialog.Builder(activity.getActivity())
                .setIcon(R.drawable.tips_finish_ic)
                .setMessage(R.string.password_reset_success)
                .setDuration(2000)
                .addOnDismissListener(dialog -> activity.finish())
                .show();
    }
}
