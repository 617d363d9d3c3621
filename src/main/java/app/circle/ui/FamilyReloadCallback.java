package app.circle.ui;

import android.os.Message;

import app.ui.dialog.FamilyReloadDialog;

public class FamilyReloadCallback implements FamilyReloadDialog.ReloadListener {
    public final PetFamilyDialogListener owner;
    public FamilyReloadCallback(PetFamilyDialogListener mineFragment){
        owner = mineFragment;
    }

    @Override
    public void onReload() {
        // Posts what=100 to the fragment's handler, which handles the reload there.
        Message message = new Message();
        message.what = 100;
        owner.owner.handler.sendMessage(message);
    }
}
