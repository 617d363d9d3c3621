/*
 * A shared, stateless dialog click listener that only dismisses the dialog it is attached to.
 */
package app.circle.ui;

import android.view.View;

import com.hjq.base.BaseDialog;

public final class DismissListener implements BaseDialog.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
    }
}
