/*
 * Handles the publish request sent after all media of a comment have uploaded, reaching the
 * builder, the randomStr and the optimistic comment through UploadCallback and its UploadTask. A
 * nonzero comment_id posts a sticky comment_success event. A zero id or a failed request calls the
 * builder listener's onCommentFailed with the send's randomStr. Upload progress is broadcast as
 * comment_up_progress events.
 */
package app.pet.dialog;

import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;

import com.hjq.http.listener.OnUpdateListener;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import timber.log.Timber;

/**
 * 评论发布结果回调
 */
public class CommentPostCallback implements OnUpdateListener<HttpData<CommentBean>> {
    public final UploadCallback uploadCallback; // 所属的 UploadCallback

    /**
     * 构造函数
     */
    public CommentPostCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onSucceed(HttpData<CommentBean> data) {
        CommentBean commentBean = data.getData();
        if (commentBean.getComment_id() != 0) {
            // A sticky post is kept by EventBus, so a subscriber that registers after the publish
            // still receives the result.
            EventBus.getDefault().postSticky(new MessageEvent( "comment_success", commentBean.getRandom_str(), commentBean.getComment_id(), commentBean.getFile_key()));
        } else if (uploadCallback.uploadTask.dialog.getListener() != null) {
            uploadCallback.uploadTask.dialog.getListener().onCommentFailed(uploadCallback.uploadTask.randomStr);
        }
    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
        if (uploadCallback.uploadTask.dialog.getListener() != null) {
            uploadCallback.uploadTask.dialog.getListener().onCommentFailed(uploadCallback.uploadTask.randomStr);
        }
    }

    @Override
    public void onEnd(Call call) {

    }

    @Override
    public void onProgress(int progress) {
        Timber.i("http upload_progress = " + progress);

        // Own-media events use 0L as the media id, matching the text-only path in CommentDialog.
        if (uploadCallback.uploadTask.dialog.isOwnMedia()) {
            EventBus.getDefault().post(new MessageEvent("comment_up_progress", uploadCallback.uploadTask.randomStr, 0L, uploadCallback.uploadTask.comment));
        } else {
            EventBus.getDefault().post(new MessageEvent("comment_up_progress", uploadCallback.uploadTask.randomStr, uploadCallback.uploadTask.dialog.getMediaId(), uploadCallback.uploadTask.comment));
        }
    }

    @Override
    public void onStart(Call call) {

    }

}
