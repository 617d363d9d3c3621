package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import d.n.d.l.a_2;
import d.n.d.l.e_2;

/**
 *    desc   : 发送验证码回调
 */
public class SendCodeCallback extends a_2<HttpData<Void>> {

    public final RegisterActivity activity;

    public SendCodeCallback(RegisterActivity activity, e_2 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void L0(Exception e) {
        super.L0(e);
        // On failure the countdown view gets the same call as on success, after the base class has
        // handled the exception.
        RegisterActivity.getCountdownView(activity).d();
    }

    @Override
    public void I(HttpData<Void> result) {
        activity.toast(R.string.common_code_send_hint);
        RegisterActivity.getCountdownView(activity).d();
    }
}
