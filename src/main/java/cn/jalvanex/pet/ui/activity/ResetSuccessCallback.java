package cn.jalvanex.pet.ui.activity;

import app.pet.common.ui.dialog.TipsDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import d.n.b.f_2;
import d.n.d.l.a_2;
import d.n.d.l.e_2;

/**
 * Response handler that shows the success tip and then closes the activity.
 */
public class ResetSuccessCallback extends a_2<HttpData<Void>> {
    public final PhoneResetActivity activity;

    public void onFinishEvent(f_2 dialog) {
        activity.finish();
    }

    public ResetSuccessCallback(PhoneResetActivity activity, e_2 api) {
        super(api);
        this.activity = activity;
    }

    private void onCloseEvent(f_2 dialog) {
        activity.finish();
    }

    @Override
    public void I(HttpData<Void> data) {
        // The tip lasts 2000 ms, and its dismissal finishes the activity through onFinishEvent.
        new TipsDialog.Builder(activity.getActivity())
                .setIcon(R.drawable.tips_finish_ic)
                .setMessage(R.string.phone_reset_commit_succeed)
                .setDuration(1000 * 2)
                .setDismissListener(this::onFinishEvent).show();

    }

}
