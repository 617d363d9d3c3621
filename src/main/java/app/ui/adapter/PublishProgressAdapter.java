/*
 * Shows pending posts as list rows and publishes a post when its row's status text is tapped. For
 * posts with media, a first request fetches temporary storage credentials. Each file is then put
 * to OSS asynchronously, and once all have landed their keys are joined and sent with the post's
 * fields to the publish endpoint; type 1 posts go to that endpoint directly. Progress from both
 * stages is written into the row's bar and text, and a success clears the matching entry in the
 * MMKV-stored upload list, then hides the row and notifies the listener. The static isUploading
 * flag and the circleApi field are shared by every row, so a running upload locks the status text
 * of rows bound meanwhile.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.image.loader.ImageLoader;
import app.pet.dialog.ConfirmDialog;
import app.util.FileUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.app.AppApplication;
import cn.jalvanex.pet.http.api.PostObjApi;
import cn.jalvanex.pet.http.api.PublishCircleApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PushInfo;
import cn.jalvanex.pet.http.model.UploadPushInfo;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

import timber.log.Timber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.hjq.http.listener.HttpCallback;

/**
 * Binds PushInfo entries one to one with rows; the list is kept by reference, not copied, so the
 * owner must notify the adapter after changing it.
 */
public class PublishProgressAdapter extends RecyclerView.Adapter<PublishProgressAdapter.UploadViewHolder> {

    private final List<PushInfo> items;
    /**
     * Used for image loading, OSS client creation and the confirm dialog; PostObjCallback casts it
     * to BaseActivity, so the adapter must be built with one.
     */
    private final Context context;
    /**
     * Receives removeItem after a confirmed cancel and onPublished 300 ms after a successful
     * publish.
     */
    private final ItemActionListener listener;
    /**
     * Static, so one value is shared by all rows and adapter instances; set when an upload starts,
     * cleared on any success or failure, and read at bind time to decide whether a row's text can
     * be tapped.
     */
    public static boolean isUploading = false;
    /**
     * Publish request built once every file of a batch is in storage; the type 1 branch of onClick
     * posts this same field, which belongs to the adapter rather than to a row.
     */
    private PublishCircleApi circleApi;

    public interface ItemActionListener {

        /**
         * Called with the position captured when the row was bound.
         */
        void removeItem(int position);

        void onPublished(); // 成功回调
    }

    public PublishProgressAdapter(List<PushInfo> items, Context context, ItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UploadViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PushInfo info = items.get(position);
        // Reset to visible first because a recycled holder may still carry the collapsed size of
        // an earlier row.
        holder.setItemVisible(true);

        // The success and cancel paths both write user_id 0 into the stored upload list, so
        // entries loaded with 0 are already done and stay hidden.
        if (info.user_id == 0) {
            holder.setItemVisible(false);
        }

        //说明发布成功,已经显示发布成功退回
        if (AppApplication.currentUploadId.equals(info.random_str)) {
            holder.setItemVisible(false);
        }

        // Rows without a first file path are hidden; the others show that first file as a
        // center-cropped cover.
        if (info.filePath == null || info.filePath.get(0) == null || info.filePath.get(0) == null || info.filePath.get(0).equals("")) {
            holder.setItemVisible(false);
        } else {
            ImageLoader.with(context)
                    .load(info.filePath.get(0))
                    .centerCrop()
                    .into(holder.coverImage);
        }
        //播放图标是否显示
        if (info.mtype == 3) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        // A row bound while no upload runs starts in the retry state with red text; one bound
        // during an upload keeps its progress and can't be tapped. Uploads only begin when the
        // text is tapped.
        holder.cancelButton.setVisibility(View.VISIBLE);
        if (!isUploading) {
            holder.progressText.setText("网络异常，点击重试");
            holder.progressText.setTextColor(Color.parseColor("#FF4F4F"));
        }
        // A new listener on each bind ties the tap to this holder and this PushInfo, so a recycled
        // holder uploads the item it now shows.
        holder.progressText.setOnClickListener(new UploadClickListener(holder, info));
        holder.progressText.setClickable(!isUploading);
        // The position is captured now and passed unchanged to removeItem when the cancel is
        // confirmed.
        holder.cancelButton.setOnClickListener(new RemoveClickListener(info, position));
    }

    @NonNull
    @Override
    public UploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UploadViewHolder viewHolder = new UploadViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_progress_layout, parent, false));
        return viewHolder;
    }


    /**
     * Caches the row's child views so each bind reuses them.
     */
    public static class UploadViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;
        public ImageView playIcon;
        public ImageView cancelButton;
        public TextView progressText;
        public ProgressBar progressBar;
        public RelativeLayout homeLayout;

        public UploadViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.ivCover);
            playIcon = itemView.findViewById(R.id.ivVideoPlay);
            cancelButton = itemView.findViewById(R.id.ivCancel);
            progressText = itemView.findViewById(R.id.tvProgress);
            progressBar = itemView.findViewById(R.id.progress_bar);
            homeLayout = itemView.findViewById(R.id.rl_home);
        }

        /**
         * Besides setting GONE, collapses the layout params to 0 by 0 so the hidden row leaves no
         * gap in the list; showing restores wrap-content height and full width.
         */
        public void setItemVisible(boolean isVisible) {
            // The cast holds because the item view is inflated with the RecyclerView as parent,
            // which gives it RecyclerView.LayoutParams.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;//这里注意使用自己布局的根布局高度
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // Reapplied so the changed size takes effect on the next layout pass.
            itemView.setLayoutParams(param);
        }
    }

    /**
     * One per bind; fileSuffix, uploadPath and mediaType are filled in onClick and read later by
     * PostObjCallback when object keys are built.
     */
    private class UploadClickListener implements View.OnClickListener {

        private final UploadViewHolder holder;
        private final PushInfo info;
        private String fileSuffix;
        private String uploadPath;

        private String mediaType;


        public UploadClickListener(UploadViewHolder holder, PushInfo info) {
            this.holder = holder;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // Clearing the text and disabling taps first keeps a second tap from starting a
            // parallel upload of the same post.
            holder.progressText.setText("");
            holder.progressText.setClickable(false);
            // mType is the type sent to PostObjApi: 1 for video, 2 for image sets.
            int mType = 1;
            // Every type other than 1 uploads its files first; type 1 skips storage and publishes
            // at once.
            if (info.mtype != 1) {

                uploadPath = "";
                fileSuffix = ".png";
                mediaType = "image";

                if (info.mtype == 3) {
                    //视频
                    mType = 1;
                    mediaType = "video";
                    fileSuffix = ".mp4";
                } else {
                    //图集
                    mType = 2;
                    mediaType = "image";
                    fileSuffix = ".png";
                }
                // Files keep the order of filePath, and that order becomes the order of keys in
                // the published file list.
                List<File> fileList = new ArrayList<File>();
                for (String item : info.filePath) {
                    fileList.add(new File(item));
                }
                // Set before the request goes out so rows bound meanwhile render non-clickable.
                isUploading = true;

                Timber.i("http start_upload =========== ");
                //先展示正在上传动画
                holder.progressText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.progressBar.setProgress(1);
                        holder.progressText.setTextColor(Color.parseColor("#1E1E1E"));
                        holder.progressText.setText("正在发送中（1%）");
                    }
                }, 0);
                // First stage: fetch the OSS endpoint, bucket and STS credentials; PostObjCallback
                // then starts the file uploads.
                EasyHttp.post(new ApplicationLifecycle())
                        .api(new PostObjApi().setType(mType))
                        .request(new PostObjCallback((BaseActivity) context, fileList));

            } else {
                // Tagged with random_str so the cancel dialog can stop it through EasyHttp.cancel.
                EasyHttp.post(new ApplicationLifecycle()).api(circleApi).tag(info.random_str)
                        .request(new CircleRequestCallback());
            }

        }


        /**
         * Handles the direct publish of type 1 posts; it matches PublishResponseCallback except
         * that progress has no lower bound from a file stage.
         */
        private class CircleRequestCallback implements OnUpdateListener<HttpData<PublishCircleApi.Bean>> {

            public CircleRequestCallback() {

            }

            @Override
            public void onStart(Call call) {

                isUploading = true;
                Timber.i("http start_upload =========== ");
                //先展示正在上传动画
                holder.progressText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.progressBar.setProgress(0);
                        holder.progressText.setTextColor(Color.parseColor("#1E1E1E"));
                        holder.progressText.setText("正在发送中（0%）");
                    }
                }, 0);
            }

            @Override
            public void onProgress(int progress) {
                Timber.i("http upload_progress = " + progress);

                CharSequence text = holder.progressText.getText().toString();
                if (text.equals("正在发送中（100%）")) {
                    return;
                }
                holder.progressText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.progressText.setTextColor(Color.parseColor("#1E1E1E"));
                        // A reported 100 only means the request body is sent; 99 is shown until
                        // onSucceed checks the server result and sets 100.
                        if (progress == 100) {
                            holder.progressBar.setProgress(99);
                            holder.progressText.setText("正在发送中（99%）");
                        } else {
                            holder.progressBar.setProgress(progress);
                            holder.progressText.setText("正在发送中（" + progress + "%）");
                        }
                    }
                }, 0);

            }

            @Override
            public void onEnd(Call call) {

            }

            /**
             * Shows the exception message when there is one, otherwise keeps the current text, and
             * re-enables tapping so the user can retry.
             */
            @Override
            public void onFail(Exception e) {

                isUploading = false;

                if (e.getMessage() != null) {
                    holder.progressText.setText(e.getMessage());
                }
                holder.progressText.setClickable(true);
                holder.progressText.setTextColor(Color.parseColor("#FF4F4F"));
            }

            @Override
            public void onSucceed(HttpData<PublishCircleApi.Bean> data) {
                isUploading = false;
                // A mediaId of 0 in the response counts as a failure even though the request
                // itself succeeded.
                if (data.getData().getMediaId() == 0) {
                    holder.progressText.setText("文件上传失败");
                    holder.progressText.setClickable(true);
                    holder.progressText.setTextColor(Color.parseColor("#FF4F4F"));
                } else {
                    //上传成功   删除数据库
                    UploadPushInfo pushInfoHttp = new Gson().fromJson(
                            MMKV.defaultMMKV().decodeString("upload_push_info"), UploadPushInfo.class);
                    UserInfoModel userInfo = new Gson().fromJson(
                            MMKV.defaultMMKV().decodeString("user_info"), UserInfoModel.class);
                    if (null != pushInfoHttp && userInfo != null) {
                        for (PushInfo item : pushInfoHttp.pushInfoList) {
                            String random_str = item.random_str;
                            if (random_str == null) {
                                random_str = "";
                            }
                            if (item.user_id == userInfo.user_id &&
                                    random_str.equals(info.random_str)) {

                                // Zeroing user_id rather than removing the entry marks it done,
                                // and bind hides entries marked this way.
                                item.user_id = 0;

                                // Written back inside the loop, once for each matching entry.
                                MMKV.defaultMMKV().encode("upload_push_info", new Gson().toJson(pushInfoHttp));

                                // The no-argument Handler binds to the looper of the thread
                                // running this callback; the 300 ms delay lets the 100% text set
                                // below show before the toast, the listener call and the row
                                // collapse.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show("发布成功");
                                        listener.onPublished();
                                        holder.setItemVisible(false);
                                    }
                                }, 300);
                            }
                        }
                    }

                    //显示进度条
                    holder.progressText.setTextColor(Color.parseColor("#1E1E1E"));
                    holder.progressBar.setProgress(100);
                    holder.progressText.setText("正在发送中（100%）");
                }
            }
        }

        /**
         * Receives the credential response for one file batch, starts one asynchronous OSS put per
         * file and tracks their completions to trigger the publish request.
         */
        private class PostObjCallback extends HttpCallback<HttpData<PostObjApi.Bean>> {

            private final List<File> files;
            /**
             * One entry per finished put; when its size equals files.size() the batch is complete.
             * Access is guarded by the PostObjCallback monitor because put callbacks may arrive on
             * different threads.
             */
            private List<Boolean> uploadedFlags = new ArrayList<>();
            /**
             * Files whose progress reached their total size, used to step the displayed
             * percentage; guarded by the same monitor.
             */
            private int uploadedCount;

            public PostObjCallback(BaseActivity context, List<File> files) {
                super(context);
                this.files = files;
            }

            @Override
            public void onFail(Exception e) {
                // A failed credential request resets the row to the red, tappable retry state.
                super.onFail(e);
                isUploading = false;
                holder.progressText.setText("网络异常，点击重试");
                holder.progressText.setClickable(true);
                holder.progressText.setTextColor(Color.parseColor("#FF4F4F"));
            }


            @Override
            public void onSucceed(HttpData<PostObjApi.Bean> data) {
                //步骤1：创建OSS Client。

                String endpoint = data.getData().getEndpoint();
                String accessKeyId = data.getData().getAccessKeyId();
                String accessKeySecret = data.getData().getAccessKeySecret();
                String securityToken = data.getData().getSecurityToken();

                // The STS triple from the server signs every put of this batch; a new client is
                // made for each batch.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                OSSClient oss = new OSSClient(context, endpoint, credentialProvider);

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int monthOfYear = (calendar.get(Calendar.MONTH) + 1);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                List<String> diKey = new ArrayList<>();
                StringBuilder month = new StringBuilder();

                // Month and day are zero-padded to two digits, e.g. month 3 and day 7 give 03 and
                // 07.
                if (monthOfYear < 10) {
                    month.append("0").append(monthOfYear);

                } else {
                    month.append(monthOfYear).append("");

                }

                StringBuilder day = new StringBuilder();

                if (dayOfMonth < 10) {
                    day.append("0").append(dayOfMonth);
                } else {
                    day.append(dayOfMonth).append("");

                }


                String testFileHeader = "";
                // Prefix of every key in this batch, of the form media/video/YYYY/MM/DD/ or
                // media/image/YYYY/MM/DD/.
                testFileHeader = "media/" + mediaType + "/" + year + "/" + month + "/" + day + "/";

                // Both counters start at zero for this batch.
                uploadedCount = 0;
                uploadedFlags = new ArrayList<>();

                // The current time down to milliseconds is hashed with each file index below;
                // within one batch the index alone keeps the keys of different files apart.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss:SSS");
                long timeInMillis = System.currentTimeMillis();
                String format = sdf.format(new Date(timeInMillis));

                for (int i = 0; i < files.size(); i++) {

                    File file = files.get(i);

                    // Only image sets (type 2) take each file's own suffix; video keeps .mp4. As
                    // fileSuffix is a field, a file with an empty suffix reuses the one left by
                    // the previous file.
                    String fileSuffixNet = FileUtils.getFileSuffix(file);
                    if (fileSuffixNet != null && info.mtype == 2) {
                        if (!TextUtils.isEmpty(fileSuffixNet)) {
                            fileSuffix = fileSuffixNet;
                        }
                    }

                    // Key is prefix + md5(prefix + time + index) + suffix, e.g. indexes 0 and 1
                    // hash different strings and so give different names.
                    uploadPath = testFileHeader + FileUtils.md5(testFileHeader + format + i) + fileSuffix;

                    // A file with an empty path gets no put and no key.
                    if (!TextUtils.isEmpty(uploadPath) && !TextUtils.isEmpty(file.getPath())) {
                        // Each key is added before its own put starts, so by the time every put
                        // has completed the list holds all keys in file order.
                        diKey.add(uploadPath);

                        // 构造上传请求。
                        PutObjectRequest put = new PutObjectRequest(data.getData().getBucket(), uploadPath, file.getPath());

                        // 异步上传时可以设置进度回调。
                        put.setProgressCallback(new UploadProgressListener());

                        // Every put shares the same diKey list, so whichever callback completes
                        // the batch can read all keys.
                        oss.asyncPutObject(put, new ObjectUploadCallback(diKey));
                    }
                }

            }

            /**
             * Completion callback for one put; only the callback whose success brings the count up
             * to files.size() builds and sends the publish request.
             */
            private class ObjectUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

                private final List<String> diKey;

                public ObjectUploadCallback(List<String> diKey) {
                    this.diKey = diKey;
                }

                @Override
                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {

                    boolean allUploaded;
                    // The add and the size check happen under one lock, so exactly one callback
                    // sees the count equal files.size().
                    synchronized (PostObjCallback.this) {
                        uploadedFlags.add(true);
                        allUploaded = uploadedFlags.size() == files.size();
                    }

                    Log.e("PutObject", "UploadSuccess" + "-" + uploadedFlags.size() + "-" + files.size());

                    if (allUploaded) {

                        // Joins keys with commas and no trailing comma, e.g. keys a, b and c give
                        // a,b,c.
                        String key = "";
                        for (int i = 0; i < diKey.size(); i++) {
                            String objectKey = diKey.get(i);
                            if (i == diKey.size() - 1) {
                                key = key + objectKey;
                            } else {
                                key = key + objectKey + ",";
                            }
                        }

                        // A circle_id of 0 is sent as null so the post carries no circle.
                        circleApi = new PublishCircleApi()
                                .setMtype(info.mtype)
                                .setViewType(info.view_type)
                                .setPetId(info.petIds)
                                .setArea(info.area)
                                .setGeopoint(info.geopoint)
                                .setContent(info.content)
                                .setCircleId(info.circle_id != 0 ? info.circle_id + "" : null); //圈子id

                        circleApi.setDuration(info.duration);

                        //获取key文件
                        circleApi.setFile(key);
                        // Tagged with random_str so a confirmed cancel can stop this publish
                        // request.
                        EasyHttp.post(new ApplicationLifecycle()).api(circleApi).tag(info.random_str)
                                .request(new PublishResponseCallback());
                    }
                }

                @Override
                public void onFailure(PutObjectRequest putObjectRequest, ClientException
                        clientException, ServiceException serviceException) {
                    if (clientException != null) {
                        // 请求异常。
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // Posted to the view so the reset runs on the UI thread; one failed put
                    // returns the row to the retry state even while other puts of the batch are
                    // still running.
                    holder.progressText.post(new Runnable() {
                        @Override
                        public void run() {
                            isUploading = false;
                            holder.progressText.setText("网络异常，点击重试");
                            holder.progressText.setClickable(true);
                            holder.progressText.setTextColor(Color.parseColor("#FF4F4F"));
                        }
                    });
                }

                /**
                 * Second stage for media posts: reports publish progress above the point the file
                 * stage reached and finishes the post on success.
                 */
                private class PublishResponseCallback implements OnUpdateListener<HttpData<PublishCircleApi.Bean>> {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onProgress(int progress) {
                        // Same step as UploadProgressListener: 30 points per file for 1 to 3
                        // files, 20 for 4, 10 for 5 or more; next is the percentage the file stage
                        // has reached, e.g. 3 finished images give 90.
                        int threshold = 10;
                        if (files.size() < 5) {
                            threshold = 20;
                        }

                        int pValue = threshold;
                        if (files.size() < 4) {
                            pValue = 30;
                        }
                        int next = uploadedCount * pValue;

                        Timber.i("http upload_progress = " + progress);

                        CharSequence text = holder.progressText.getText().toString();
                        if (text.equals("正在发送中（100%）")) {
                            return;
                        }
                        holder.progressText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.progressText.setTextColor(Color.parseColor("#1E1E1E"));
                                // As in the direct publish, 100 shows as 99 until onSucceed; with
                                // 90 already shown for three images, request progress of 90 or
                                // less is ignored.
                                if (progress == 100) {
                                    holder.progressBar.setProgress(99);
                                    holder.progressText.setText("正在发送中（99%）");
                                } else {
                                    // 不回退到文件上传阶段已显示的进度
                                    if (progress <= next) {
                                        return;
                                    }
                                    holder.progressBar.setProgress(progress);
                                    holder.progressText.setText("正在发送中（" + progress + "%）");
                                }
                            }
                        }, 0);
                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {

                        // Publish failure shows the exception message, if any, and makes the text
                        // tappable again; a retry starts over from the credential request.
                        isUploading = false;

                        if (e.getMessage() != null) {
                            holder.progressText.setText(e.getMessage());
                        }
                        holder.progressText.setClickable(true);
                        holder.progressText.setTextColor(Color.parseColor("#FF4F4F"));
                    }

                    @Override
                    public void onSucceed(HttpData<PublishCircleApi.Bean> data) {
                        isUploading = false;
                        // A mediaId of 0 counts as a failure; otherwise 100% is shown first and
                        // the stored entry is then cleared by the same matching rule as the direct
                        // publish.
                        if (data.getData().getMediaId() == 0) {
                            holder.progressText.setText("文件上传失败");
                            holder.progressText.setClickable(true);
                            holder.progressText.setTextColor(Color.parseColor("#FF4F4F"));
                        } else {
                            //显示进度条
                            holder.progressText.setTextColor(Color.parseColor("#1E1E1E"));
                            holder.progressBar.setProgress(100);
                            holder.progressText.setText("正在发送中（100%）");

                            //上传成功   删除数据库
                            UploadPushInfo pushInfoHttp = new Gson().fromJson(
                                    MMKV.defaultMMKV().decodeString("upload_push_info"), UploadPushInfo.class);
                            UserInfoModel userInfo = new Gson().fromJson(
                                    MMKV.defaultMMKV().decodeString("user_info"), UserInfoModel.class);
                            if (null != pushInfoHttp && userInfo != null) {
                                for (PushInfo item : pushInfoHttp.pushInfoList) {
                                    String random_str = item.random_str;
                                    if (random_str == null) {
                                        random_str = "";
                                    }
                                    if (item.user_id == userInfo.user_id &&
                                            random_str.equals(info.random_str)) {

                                        item.user_id = 0;

                                        // Saved once per matching entry so a later bind or reload
                                        // sees user_id 0 and hides it.
                                        MMKV.defaultMMKV().encode("upload_push_info", new Gson().toJson(pushInfoHttp));

                                        // After 300 ms the toast, onPublished and the row collapse
                                        // run on the looper of the thread that called onSucceed.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.show("发布成功");
                                                listener.onPublished();
                                                holder.setItemVisible(false);
                                            }
                                        }, 300);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Per-file progress from OSS; videos report a continuous percentage, other types only
             * advance when a file finishes.
             */
            private class UploadProgressListener implements OSSProgressCallback<PutObjectRequest> {

                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {

                    if (info.mtype == 3) {
                        // Shows the video's own percent minus 10 and skips values up to 11, so the
                        // display runs from 2 to 90 and leaves room for the publish stage.
                        int percent = (int) FileUtils.percent(currentSize, totalSize);
                        if (percent <= 11) {
                            return;
                        }
                        holder.progressText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.progressText.setTextColor(Color.parseColor("#1E1E1E"));
                                holder.progressBar.setProgress(percent - 10);
                                holder.progressText.setText("正在发送中（" + (percent - 10) + "%）");
                            }
                        }, 0);
                        return;
                    }


                    // Non-video files count only on the event where currentSize equals totalSize.
                    if (currentSize != totalSize) {
                        return;
                    }

                    // Guarded because puts of one batch may report progress on different threads.
                    synchronized (PostObjCallback.this) {
                        uploadedCount++;
                    }

                    int threshold = 10;
                    if (files.size() < 5) {
                        threshold = 20;
                    }

                    int pValue = threshold;
                    if (files.size() < 4) {
                        pValue = 30;
                    }
                    // e.g. 2 of 3 images done gives 60, and 4 of 6 gives 40.
                    int next = uploadedCount * pValue;

                    // A post already shown at 100% keeps that text.
                    CharSequence text = holder.progressText.getText().toString();
                    if (text.equals("正在发送中（100%）")) {
                        return;
                    }

                    holder.progressText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.progressText.setTextColor(Color.parseColor("#1E1E1E"));
                            // next is captured as a final value, so the posted update shows the
                            // step computed for this event even if more files finish first.
                            holder.progressBar.setProgress(next);
                            holder.progressText.setText("正在发送中（" + next + "%）");
                        }
                    }, 0);
                }
            }

        }
    }


    /**
     * Handles the cancel icon: asks for confirmation, then drops the post from storage and from
     * the list.
     */
    private class RemoveClickListener implements View.OnClickListener {

        private final PushInfo info;
        private final int position;

        public RemoveClickListener(PushInfo info, int position) {
            this.info = info;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            new ConfirmDialog.Builder(context)
                    .setTitle(null)
                    .setMessage("确认取消发布吗？")
                    .setListener(new ConfirmCancelListener())
                    .show();
        }

        private class ConfirmCancelListener implements ConfirmDialog.ConfirmListener {

            @Override
            public void onConfirm(BaseDialog baseDialog) {
                // Marks the stored entry with user_id 0 and random_str "0", so it is hidden at
                // bind and no longer matches this post's random_str when a late success searches
                // the list.
                UploadPushInfo pushInfoHttp = new Gson().fromJson(
                        MMKV.defaultMMKV().decodeString("upload_push_info"), UploadPushInfo.class);
                UserInfoModel userInfo = new Gson().fromJson(
                        MMKV.defaultMMKV().decodeString("user_info"), UserInfoModel.class);
                if (null != pushInfoHttp && userInfo != null) {
                    for (PushInfo item : pushInfoHttp.pushInfoList) {
                        String random_str = item.random_str;
                        if (random_str == null) {
                            random_str = "";
                        }
                        if (item.user_id == userInfo.user_id &&
                                random_str.equals(info.random_str)) {

                            item.user_id = 0;
                            item.random_str = "0";

                            MMKV.defaultMMKV().encode("upload_push_info", new Gson().toJson(pushInfoHttp));
                            // Removes the row by the position captured at bind time.
                            listener.removeItem(position);

                            // info is the adapter's own object, separate from the parsed copy
                            // changed above, so it still holds the original tag; only the publish
                            // requests carry that tag, while the credential request and the OSS
                            // puts do not.
                            EasyHttp.cancel(info.random_str);
                        }
                    }
                }
            }
        }
    }
}
