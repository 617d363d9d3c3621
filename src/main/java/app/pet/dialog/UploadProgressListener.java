/*
 * Watches the progress of one object upload and acts only when it reports its full size. It then
 * increments the task's completed count and posts a comment_up_progress event carrying the
 * optimistic comment, with 0L as the media id for the user's own media. Intermediate progress is
 * ignored.
 */
package app.pet.dialog;

import cn.jalvanex.pet.http.model.MessageEvent;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * OSS 上传进度监听类
 */
public class UploadProgressListener implements OSSProgressCallback<PutObjectRequest> {

    public final UploadTask uploadTask; // 所属的上传任务

    /**
     * 构造函数
     */
    public UploadProgressListener(UploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        if (currentSize == totalSize) {
            uploadTask.incrementCompletedCount();
            uploadTask.files.size();
            uploadTask.files.size();
            uploadTask.getCompletedCount();
            if (uploadTask.dialog.isOwnMedia()) {
                EventBus.getDefault().post(new MessageEvent("comment_up_progress", uploadTask.randomStr, 0L, uploadTask.comment));
            } else {
                EventBus.getDefault().post(new MessageEvent("comment_up_progress", uploadTask.randomStr, uploadTask.dialog.getMediaId(), uploadTask.comment));
            }
        }
    }
}
