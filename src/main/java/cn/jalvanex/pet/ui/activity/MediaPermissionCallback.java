/*
 * Handles the outcome of the permission request started by ChatBetaActivity's picture button. When
 * every permission is granted, it opens a picker for one image or video and sends the chosen item
 * into the activity's conversation through the activity's static accessors. Otherwise it shows a
 * dialog whose confirmation finishes the activity.
 */
package cn.jalvanex.pet.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;

import cn.jalvanex.pet.other.PermissionCallback;
import app.pet.dialog.ConfirmDialog;
import app.util.PictureHelper;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.MessageEvent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送图片和视频的权限回调
 */
public class MediaPermissionCallback extends PermissionCallback {
    private final ChatBetaActivity activity;

    public MediaPermissionCallback(ChatBetaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean all) {
        // A denial shows the settings prompt, and confirming it closes the chat screen.
        new ConfirmDialog.Builder(activity.getContext())
                .setTitle(R.string.btn_setting_check_for_updates_title)
                .setMessage("部分权限未正常授予,请前往设置界面打开权限!")
                .setCancel("")
                .setCanceledOnTouchOutside(false)
                .setListener(dialog -> activity.finish())
                .show();
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // all is true only when every requested permission was granted; a partial grant takes the
        // same dialog path as a denial.
        if (all) {
            new PictureHelper(activity.getContext(), new PictureHelper.SelectionCallback() {
                @Override
                public void onSelected(List<LocalMedia> result) {
                    // The choice between a video and an image message rests on whether the first
                    // result's mime type contains "video".
                    boolean isVideo = result.get(0).getMimeType().contains("video");
                    Uri mediaUri = Uri.parse(result.get(0).getPath());
                    EMMessage emMessage = null;
                    if (isVideo) {
                        int duration = 0;
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(activity.getContext(), mediaUri);
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Duration in milliseconds from MediaPlayer; a failed prepare is printed
                        // and the send still goes ahead.
                        duration = mediaPlayer.getDuration();
                        emMessage = EMMessage.createVideoSendMessage(mediaUri,
                                ChatBetaActivity.createVideoThumbnailFor(activity, mediaUri), duration, ChatBetaActivity.getConversationId(activity));
                    } else {
                        emMessage = EMMessage.createImageSendMessage(mediaUri, false, ChatBetaActivity.getConversationId(activity));
                    }
                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                    // Appends the message, scrolls, then posts CHAT_REFRESH, as the activity's
                    // text send does.
                    ChatBetaActivity.getMessageAdapter(activity).addItem(emMessage);
                    ChatBetaActivity.scrollToLatestMessage(activity);
                    EventBus.getDefault().post(new MessageEvent("CHAT_REFRESH"));
                }
            }).pickImages(1, null, SelectMimeType.ofAll());
        } else {
            new ConfirmDialog.Builder(activity.getContext())
                    .setTitle(R.string.btn_setting_check_for_updates_title)
                    .setMessage("部分权限未正常授予,请前往设置界面打开权限!")
                    .setCancel("")
                    .setCanceledOnTouchOutside(false)
                    .setListener(dialog -> activity.finish())
                    .show();
        }
    }
}
