package app.ui.adapter;

import android.view.View;

import d.n.b.f_2;

/**
 * Shared stateless listener that only closes the dialog it is called for.
 */
public final class DismissClickListener implements f_2.i_2 {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void a(f_2 baseDialog, View view) {
        baseDialog.dismiss();
    }
}
