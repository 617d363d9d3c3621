package app.circle.ui;

import android.view.View;

import d.n.b.f_2;

/**
 * A shared stateless listener that only dismisses the dialog it belongs to.
 */
public final class DismissListener implements f_2.i_2 {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void a(f_2 baseDialog, View view) {
        baseDialog.dismiss();
    }
}
