/*
 * Runs on the save thread: it captures the builder's screenshot layout, saves it to pictures named
 * by the current millisecond time and, only on success, sends the message that shows the saved
 * toast.
 */
package app.pet.dialog;

import android.graphics.Bitmap;

import app.util.BitmapUtils;

import cn.jalvanex.pet.R;

public class SaveBitmapTask implements Runnable {
    private final PetInfoDialog.PetInfoBuilder builder;

    public SaveBitmapTask(PetInfoDialog.PetInfoBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        Bitmap savedBitmap = BitmapUtils.captureView(PetInfoDialog.PetInfoBuilder.getRootScreenshotLayout(builder));
        if (BitmapUtils.saveBitmapToPictures(builder.getContext(), savedBitmap, System.currentTimeMillis() + "")) {
            PetInfoDialog.PetInfoBuilder.getMessageHandler(builder).obtainMessage(R.id.ll_save, "").sendToTarget();
        }
    }
}
