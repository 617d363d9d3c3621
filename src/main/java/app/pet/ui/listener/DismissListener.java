/*
 * Stateless click handler that dismisses the dialog it is attached to and ignores the clicked
 * view.
 */
package app.pet.ui.listener;

import android.view.View;

import com.hjq.base.BaseDialog;

/** Dialog 关闭 */
public final class DismissListener implements BaseDialog.OnClickListener {

    /**
     * One shared instance serves every dialog because the class has no fields.
     */
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public void onClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }
}
