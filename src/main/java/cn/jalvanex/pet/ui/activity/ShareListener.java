package cn.jalvanex.pet.ui.activity;

import d.n.h.c_2;
import d.n.h.h_2;

/**
 * Every share callback is empty, so share results are ignored.
 */
public class ShareListener implements h_2.b_2 {

    @Override
    public void a(c_2 info) {

    }

    @Override
    public void d(c_2 info, Throwable t) {

    }

    @Override
    public void g(c_2 info) {

    }
}
