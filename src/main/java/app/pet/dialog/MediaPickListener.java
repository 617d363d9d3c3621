/*
 * Receives the picker's selection for a CommentDialog. It replaces the image list, enables send,
 * and refocuses the input with the keyboard 200 ms later. supportVideo is derived from the first
 * item alone, so the list must not be empty.
 */
package app.pet.dialog;

import app.util.PictureHelper;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 图片选择结果监听器
 */
public class MediaPickListener implements PictureHelper.SelectionCallback {

    public final CommentDialogs.CommentDialog dialog; // 所属的 CommentDialog


    /**
     * 构造函数
     */
    public MediaPickListener(CommentDialogs.CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(List<LocalMedia> selectedPictures) {
        dialog.getImageAdapter().setSupportVideo(!selectedPictures.get(0).getMimeType().contains("video"));
        dialog.getImageAdapter().setData(selectedPictures);
        dialog.getSendButton().setEnabled(true);
        dialog.getSendButton().setSelected(true);
        dialog.postDelayed(() -> {
            dialog.getInputEdit().requestFocus();
            dialog.showKeyboard(dialog.getInputEdit());
        }, 200);
    }
}
