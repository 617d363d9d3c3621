package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import d.n.d.l.a_2;
import d.n.d.l.e_2;

/**
 * Response handler for sending a code, tied to one PhoneResetActivity.
 */
public class SendCodeCallback extends a_2<HttpData<Void>> {

    public final PhoneResetActivity activity;

    public SendCodeCallback(PhoneResetActivity activity, e_2 api) {
        super(api);
        this.activity = activity;
    }

    @Override
    public void I(HttpData<Void> data) {

        activity.toast(R.string.common_code_send_hint);
        // The countdown starts only when the send succeeds, not when the request is made.
        activity.getCountdown().d();
    }

}
