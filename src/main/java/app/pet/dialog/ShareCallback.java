package app.pet.dialog;

import d.n.g.k_2;
import d.n.h.c_2;
import d.n.h.h_2;

/**
 * 分享回调
 */
 public class ShareCallback implements h_2.b_2 {
    public final UserInfoDialog2.UserInfoBuilder builder;
    public ShareCallback(UserInfoDialog2.UserInfoBuilder builder) {
        this.builder=builder;
    }

    @Override
    public void a(c_2 platform) {
    }

    @Override
    public void d(c_2 platform, Throwable throwable) {
        k_2.u(throwable.getMessage());
    }

    @Override
    public void g(c_2 platform) {
    }
}
