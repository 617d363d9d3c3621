/*
 * Runs on a background looper to capture the user info builder's screenshot layout with
 * BitmapUtils.captureView. It passes the bitmap to saveBitmapToPictures, named with the current
 * time in milliseconds. On success, it posts an R.id.ll_save message to the builder's handler,
 * which shows the saved toast.
 */
package app.pet.dialog;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import app.util.BitmapUtils;

import cn.jalvanex.pet.R;

/**
 * 保存图片线程
 */
public class SaveImageTask implements Runnable {
    public final UserInfoDialog2.UserInfoBuilder builder;

    public SaveImageTask(UserInfoDialog2.UserInfoBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        //截取视图生成图片
        RelativeLayout layout = UserInfoDialog2.UserInfoBuilder.getScreenshotRootLayout(builder);
        Bitmap bitmap = BitmapUtils.captureView(layout);
        if (BitmapUtils.saveBitmapToPictures(builder.getContext(), bitmap, System.currentTimeMillis() + "")) {
            UserInfoDialog2.UserInfoBuilder.getMessageHandler(builder).obtainMessage(R.id.ll_save, "").sendToTarget();
        }
    }
}
