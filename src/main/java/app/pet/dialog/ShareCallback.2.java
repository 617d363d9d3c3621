package app.pet.dialog;

import d.n.g.k_2;
import d.n.h.c_2;
import d.n.h.h_2;

/**
 * Only the error callback reacts, by toasting the throwable's message. The other two callbacks are
 * empty.
 */
public class ShareCallback implements h_2.b_2 {
    private final PetInfoDialog.PetInfoBuilder builder;

    public ShareCallback(PetInfoDialog.PetInfoBuilder builder) {
        this.builder = builder;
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
