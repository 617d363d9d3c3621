/*
 * Shared, stateless dialog click handler that only dismisses the clicked dialog; reuse INSTANCE
 * rather than creating new objects.
 */
package app.ui.adapter;

import android.view.View;

import com.hjq.base.BaseDialog;

public final class DismissListener implements BaseDialog.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }
}
