/*
 * Click listener that dismisses the share dialog builder it was given, whichever view it is
 * attached to.
 */
package app.pet.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final ShareDialogs.ShareDialogBuilder dialog;

    public DismissClickListener(ShareDialogs.ShareDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
