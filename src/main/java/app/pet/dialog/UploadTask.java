/*
 * Receives the PostObjApi response with the OSS endpoint, STS credentials and bucket, then starts
 * one asynchronous put for each file that CommentDialog.publishComment passed in. Object keys are
 * built from the builder's mediaType and suffix plus the current date. Each put gets an
 * UploadProgressListener and an UploadCallback, and the callbacks share one key list; the last
 * success publishes the comment. The completed count and the success flags are reset for each
 * response.
 */
package app.pet.dialog;

import android.text.TextUtils;

import cn.jalvanex.pet.http.api.PostObjApi;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HttpData;

import app.util.FileUtils;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * OSS 上传任务
 */
public class UploadTask extends HttpCallback<HttpData<PostObjApi.Bean>> {

    public final CommentDialogs.CommentDialog dialog;
    /**
     * File objects built by publishComment; the cast in onSucceed relies on that.
     */
    public final List files;
    public final String randomStr;
    public final CommentBean comment;
    private int completedCount;
    /**
     * Shared by every UploadCallback of this task. Its size counts successful uploads and is
     * compared against files.size().
     */
    private List<Boolean> uploadedFlags = new ArrayList<>();


    /**
     * 构造函数
     */
    public UploadTask(CommentDialogs.CommentDialog dialog, OnHttpListener httpCallback, List files, String randomStr, CommentBean commentBean) {
        // The wrapped listener is the BaseActivity that publishComment passes in.
        super(httpCallback);
        this.dialog = dialog;
        this.files = files;
        this.randomStr = randomStr;
        this.comment = commentBean;
    }

    public List getUploadedFlags() {
        return uploadedFlags;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void incrementCompletedCount() {
        completedCount++;
    }

    @Override
    public void onSucceed(HttpData<PostObjApi.Bean> data) {
        String endpoint = data.getData().getEndpoint();
        String AccessKeyId = data.getData().getAccessKeyId();
        String AccessKeySecret = data.getData().getAccessKeySecret();
        String SecurityToken = data.getData().getSecurityToken();

        OSSStsTokenCredentialProvider credentialsProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
        /**
         * 设置OSSClient
         */
        OSSClient oss = new OSSClient(dialog.getContext(), endpoint, credentialsProvider);
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例

        int year = ca.get(Calendar.YEAR); //获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份 注：0代表1月份，所以+1
        int day = ca.get(Calendar.DATE); //获取日

        List<String> uploadedUrls = new ArrayList<>(); // 要上传的文件地址集合
        StringBuilder builder = new StringBuilder();
        // Month and day are zero-padded to two digits. Month 3 and day 5 give "03" and "05", so
        // such images go under media/image/<year>/03/05/.
        if (month < 10) {
            builder.append("0");
            builder.append(month);
        } else {
            builder.append(month);
            builder.append("");
        }
        String monthStr = builder.toString();
        String dayStr = day < 10 ? "0" + day : "" + day;

        String basePath = new StringBuilder("media/").append(dialog.getMediaType()).append("/").append(year).append("/").append(monthStr)
                .append("/").append(dayStr).append("/").toString();
        // Millisecond timestamp. Together with basePath and the file index it is hashed into each
        // object name, so the files of one batch get distinct names.
        String date = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss:SSS").format(new Date(System.currentTimeMillis()));

        uploadedFlags = new ArrayList<>();
        completedCount = 0; // 上传完成计数
        //上传文件，可能多张
        for (int i = 0; i < files.size(); i++) {
            File file = (File) files.get(i);
            String suffix = FileUtils.getFileSuffix(file);
            if (suffix != null) {
                // Only images take the file's own suffix; videos keep .mp4. The suffix is stored
                // on the builder, so a file with no suffix reuses the value left by the previous
                // file.
                if (dialog.getMediaType().equals("image")) {
                    if (!TextUtils.isEmpty(suffix)) {
                        dialog.setMediaSuffix(suffix);
                    }
                }
            }

            dialog.setUploadUrl(new StringBuilder(basePath).append(FileUtils.md5(basePath + date + i)).append(dialog.getMediaSuffix()).toString());

            if (!TextUtils.isEmpty(dialog.getUploadUrl())
                    && !TextUtils.isEmpty(file.getPath())) {
                /**
                 * 上传对象到bucket，参数分别为bucket、文件路径、上传文件路径
                 */
                uploadedUrls.add(dialog.getUploadUrl());

                PutObjectRequest putObjectRequest = new PutObjectRequest(data.getData().getBucket(), dialog.getUploadUrl(), file.getPath());
                putObjectRequest.setProgressCallback(new UploadProgressListener(UploadTask.this));

                // Each file gets its own callback, but all callbacks share this task's flag list
                // and the same uploadedUrls list.
                oss.asyncPutObject(putObjectRequest, new UploadCallback(UploadTask.this, uploadedUrls));
            }
        }
    }
}
