package app.ui.adapter;

import d.n.g.k_2;
import d.n.h.c_2;
import d.n.h.h_2;
import d.n.h.i_2;

/**
 * Share result callback: success is passed to i_2.c, errors are shown as a message, and start and
 * cancel are ignored.
 */
public class InviteShareCallback implements h_2.b_2 {
    private final InviteMemberClickListener parent;

    public InviteShareCallback(InviteMemberClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(c_2 share_media) {
    }

    @Override
    public void b(c_2 share_media) {
        i_2.c(this, share_media);
    }

    @Override
    public void d(c_2 share_media, Throwable throwable) {
        k_2.u(throwable.getMessage());
    }

    @Override
    public void g(c_2 share_media) {
    }
}
