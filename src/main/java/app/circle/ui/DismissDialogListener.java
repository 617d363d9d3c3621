package app.circle.ui;

import android.view.View;

import d.n.b.f_2;

/**
 * Stateless shared listener that dismisses the dialog it was invoked from.
 */
public final class DismissDialogListener implements f_2.i_2 {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();
    @Override
    public final void a(f_2 baseDialog, View view) {
        baseDialog.dismiss();
    }
}
