/*
 * When the family dialog completes, sends a message with what set to 100 to the fragment's
 * handler, which it reaches through the owning PetFamilyDialogListener, so the reaction runs in
 * that handler.
 */
package app.circle.ui;

import android.os.Message;

import app.pet.dialog.FamilyDialogs;

public class FamilyReloadCallback implements FamilyDialogs.CompletionListener {
    public final PetFamilyDialogListener owner;
    public FamilyReloadCallback(PetFamilyDialogListener mineFragment){
        owner = mineFragment;
    }

    @Override
    public void onComplete() {
        Message message = new Message();
        message.what = 100;
        owner.owner.handler.sendMessage(message);
    }
}
