package app.ui.adapter;

import android.view.View;

import d.n.b.f_2;

/**
 * Stateless dialog click handler that only dismisses; one shared instance serves every use.
 */
public final class DismissClickListener2 implements f_2.i_2 {
    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void a(f_2 dialog, View view) {
        dialog.dismiss();
    }
}
