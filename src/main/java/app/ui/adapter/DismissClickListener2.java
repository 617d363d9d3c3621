/*
 * One shared, stateless instance closes whichever dialog reports the click, so any dialog button
 * can reuse it.
 */
package app.ui.adapter;

import android.view.View;

import com.hjq.base.BaseDialog;

public final class DismissClickListener2 implements BaseDialog.OnClickListener {
    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void onClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }
}
