/*
 * Receives the result of one OSS object upload. UploadTask creates one instance per file, and all
 * of them share one key list. Each success adds a flag to the task's shared flag list under its
 * lock; the success that brings that list to the number of files builds the CommentPublishApi
 * request and hands the reply to CommentPostCallback. A failure reports the send's randomStr to
 * the builder's listener.
 */
package app.pet.dialog;

import android.util.Log;

import cn.jalvanex.pet.http.api.CommentPublishApi;
import cn.jalvanex.pet.http.model.AtUserBean;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;

import java.util.List;

/**
 * OSS 文件上传完成回调
 */
public class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final UploadTask uploadTask; // 所属的上传任务
    /**
     * The same list instance for every file of a task, filled in file order as each upload starts,
     * so the joined keys follow the order of the files.
     */
    public final List uploadedUrls; // 上传的文件地址

    /**
     * 构造函数
     */
    public UploadCallback(UploadTask uploadTask, List uploadedUrls) {
        this.uploadTask = uploadTask;
        this.uploadedUrls = uploadedUrls;
    }

    /**
     * Failures are logged and reported to the dialog's listener on the main thread. No flag is
     * added, so the comment is never published.
     */
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
        }

        if (serviceException != null) {
            // 服务异常
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
        }
        uploadTask.dialog.getActivity().runOnUiThread(() -> {
            if (uploadTask.dialog.getListener() != null) {
                uploadTask.dialog.getListener().onCommentFailed(uploadTask.randomStr);
            }
        });
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        boolean allUploaded;
        // The add and the size check run under one lock on the flag list, so only one callback
        // sees the size equal files.size(). For three files, only the third success publishes.
        synchronized (uploadTask.getUploadedFlags()) {
            uploadTask.getUploadedFlags().add(true);
            allUploaded = uploadTask.getUploadedFlags().size() == uploadTask.files.size();
        }
        if (allUploaded) {

            //全部文件上传成功后发布评论
            CommentDialogs.CommentDialog dialog = uploadTask.dialog;
            // Keys are joined with commas and no trailing comma: keys a, b and c give "a,b,c".
            String files = "";
            for (int i = 0; i < uploadedUrls.size(); i++) {
                String file = (String) uploadedUrls.get(i);
                if (i == uploadedUrls.size() - 1) {
                    files = files + file;
                } else {
                    files = files + file + ",";
                }
            }

            // Content, reply ids and mentions are read from the builder now, after the uploads,
            // and not when send was tapped.
            CommentPublishApi publishApi = new CommentPublishApi()
                    .setRandomStr(uploadTask.randomStr)
                    .setContent("" + dialog.getInputEdit().getText())
                    .setMediaId(dialog.getMediaId())
                    .setMediaUserId(dialog.getMediaUserId());

            if (dialog.getReplyPid() != 0) {
                publishApi.setPid(dialog.getReplyPid())
                        .setPuserId(dialog.getReplyUserId());
            }

            if (uploadTask.files.size() != 0) {
                publishApi.setFile(files);
            }

            String atenUsersStr = "";
            for (AtUserBean userBean : (List<AtUserBean>) dialog.getAtUsers()) {
                atenUsersStr = new StringBuilder(atenUsersStr)
                        .append(userBean.getId())
                        .append(",").toString();
            }

            if (!atenUsersStr.equals("")) {
                publishApi.setAtUserIds(atenUsersStr.substring(0, atenUsersStr.length() - 1));
            }

            EasyHttp.post(new ApplicationLifecycle())
                    .api(publishApi)
                    .request(new CommentPostCallback(UploadCallback.this));
        }
    }
}
