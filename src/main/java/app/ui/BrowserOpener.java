/*
 * Confirm-dialog listener that keeps a url and a Context and, when the dialog is confirmed, passes
 * both plus the dialog to BrowserView.BrowserViewClient.openUrl.
 */
package app.ui;

import android.content.Context;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.widget.BrowserView;

import com.hjq.base.BaseDialog;

public final class BrowserOpener implements ConfirmDialog.ConfirmListener {
    public final String url;
    public final Context context;

    public BrowserOpener(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        BrowserView.BrowserViewClient.openUrl(this.url, this.context, baseDialog);
    }
}
