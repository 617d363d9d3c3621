/*
 * Click listener that dismisses the held ShareDialogBuilder's dialog on any click of the view it
 * is set on.
 */
package app.pet.dialog;

import android.view.View;

 public final class ShareClickListener implements View.OnClickListener {

    public final ShareDialogs.ShareDialogBuilder dialogBuilder;

    public ShareClickListener(ShareDialogs.ShareDialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public final void onClick(View view) {
        dialogBuilder.dismiss();
    }
}
