/*
 * Sets up the app's libraries at startup and runs the publish flows for text, image and video
 * posts. publishCircle saves a pending-publish record in MMKV, then either sends publishApis at
 * once (mtype 1) or puts each file to OSS through uploadToOss. When every put succeeds, the joined
 * object keys go into publishApis and uploadCircleMedia sends it. publishMine and the compression
 * paths send publishApis through uploadMineMedia or uploadMediaWithProgress instead. Screens learn
 * of start, progress, failure and success only through EventBus MessageEvents, and a finished
 * publish marks its saved record by zeroing its user_id.
 */
package cn.jalvanex.pet.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.jalvanex.pet.other.AppInitializer;
import cn.jalvanex.pet.other.AppUtils;
import cn.jalvanex.pet.other.LogPrinter;
import cn.jalvanex.pet.other.RestoreSceneListener;
import cn.jalvanex.pet.other.TitleBarStyle;
import cn.jalvanex.pet.other.ToastConfig;
import cn.jalvanex.pet.other.ToastDelegate;
import app.image.loader.ImageLoader;
import cn.jalvanex.pet.manager.ActivityManager2;
import app.util.DensityUtil2;
import app.util.FileUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PublishCircleApi;
import cn.jalvanex.pet.http.api.PublishCircleApis;
import cn.jalvanex.pet.http.model.FansPushData;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.PushInfo;
import cn.jalvanex.pet.http.model.RequestHandler;
import cn.jalvanex.pet.http.model.RequestServer;
import cn.jalvanex.pet.http.model.UploadPushInfo;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.other.MaterialHeader;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.toast.ToastUtils;
import com.mob.MobApplication;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.moblink.MobLink;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import media.video.compress.VideoCompressor;

import app.util2.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 *    desc   : 应用入口
 */
public final class AppApplication extends MobApplication {

    /**
     * Success flags for the current OSS batch. publishCircle replaces the list when a batch
     * starts, and the batch is complete when its size equals the number of files.
     */
    private List<Boolean> uploadResults = new ArrayList<>();
    /**
     * Number of files in the current non-video batch whose bytes have all been sent. It scales the
     * progress posted both during the puts and during the final publish request.
     */
    private int uploadCount = 0;
    /**
     * Object keys in the order uploadToOss was called, so the joined list follows file order
     * rather than completion order. Only publishCircle creates it, so publishCircle must run
     * before uploadToOss.
     */
    private List<String> uploadKeys;
    /**
     * Publish request being built. Each publish call replaces it, and the later upload and request
     * callbacks read whichever instance is current at that time.
     */
    private PublishCircleApis publishApis;
    /**
     * Key and type of the last batch handed to uploadCircleMedia. A repeat of the same pair is
     * ignored there, so one batch is published only once even if its completion is reported twice.
     */
    public String lastPublishKey = "";
    public int lastPublishType = -1;

    public static List<String> pendingPaths = new ArrayList<>();
    /**
     * randomKey of the publish in progress. It is set while uploading or compressing and reset to
     * empty when a publish request or a file put finishes with success or failure.
     */
    public static String currentUploadId = "";

    /**
     * Configures every library the app uses. onCreate calls it whether or not the privacy
     * agreement was stored.
     */
    @SuppressLint("MissingPermission")
    public static void initSdks(Application application) {
        // 注册视频播放框架
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // 注册视频缓存框架
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);

        // 初始化标题栏框架
        TitleBar.setDefaultStyle(new TitleBarStyle());

        /**
         * 初始化下拉刷新控件
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new MaterialHeader(application)
                        .setColorSchemeColors(ContextCompat.getColor(application, R.color.common_accent_color)));
        // Header and footer are built with the application context rather than the context the
        // creator receives.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(application));
        // Every refresh layout starts with refresh, load-more and over-scroll bounce on, and with
        // the footer not moving along with the content.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> layout.setEnableRefresh(true)
                .setEnableLoadMore(true)
                // 是否启用越界回弹
                .setEnableOverScrollBounce(true)
                // 是否启用 RefreshFooter 跟随 RefreshContent 的偏移量进行平移
                .setEnableFooterTranslationContent(false)
                .setEnablePureScrollMode(false));

        // 初始化吐司工具类
        ToastUtils.init(application, new ToastConfig());
        ToastUtils.setStyle(AppUtils.getToastStyle());
        // Every toast passes through ToastDelegate before it is shown.
        ToastUtils.setInterceptor(new ToastDelegate());

        // 初始化应用信息
        AppInitializer.init(application);

        // 初始化 MMKV
        MMKV.initialize(application);

        // 初始化 Activity 管理器
        ActivityManager2.getInstance().init(application);

        /**
         * 初始化网络请求框架
         */
        EasyConfig.with(new OkHttpClient.Builder()
                .build())
                // 是否打印请求日志
                .setLogEnabled(AppUtils.isDebug())
                // 设置服务器配置
                .setServer(new RequestServer())
                // 设置请求处理策略
                .setHandler(new RequestHandler(application))
                // 设置请求重试次数
                .setRetryCount(1)
                // 添加全局请求头
                .setInterceptor((api, params, headers) -> {
                    // Runs for each request, by which time MMKV has been initialized above. The
                    // stored token goes out as a token header only when one exists, so requests
                    // made without a saved token carry no such header.
                    if(MMKV.defaultMMKV().decodeString("token")!=null){
                        headers.put("token", MMKV.defaultMMKV().decodeString("token"));
                    }
                })
                .into();

        // A Gson type mismatch is sent to the crash reporter as a caught exception naming the
        // declared type, the member and the type the server returned.
        GsonFactory.setJsonCallback((type, methodName, returnType) ->
                CrashReport.postCatchedException(new IllegalArgumentException("类型解析异常：" + type + "#" + methodName + "，后台返回的类型为：" + returnType)));
        // Log 配置
        if (AppUtils.isDebug()) {
            // 设置 Log 打印
            Timber.plant(new LogPrinter());
        }

        // 友盟初始化
        UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", "umeng");

        // The default-network callback needs API 24, so older devices get no network-loss toast.
        ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(@NonNull Network network) {
                    // The toast appears only when the top activity is a LifecycleOwner in the
                    // RESUMED state, so a network lost while no screen is resumed shows nothing.
                    Activity activity = ActivityManager2.getInstance().getTopActivity();
                    if (!(activity instanceof LifecycleOwner)) {
                        return;
                    }
                    if (((LifecycleOwner) activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                        return;
                    }
                    ToastUtils.show(R.string.common_network_error);
                }
            });
        }
    }
    /**
     * 提交用户隐私授权结果
     */
    private void submitPrivacyPolicy(boolean granted) {
        // Sends the user's consent result to MobSDK. The MobLink scene-restore listener is
        // installed only when this call completes, and a failure is ignored.
        MobSDK.submitPolicyGrantResult(granted, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void v) {
                MobLink.setRestoreSceneListener(new RestoreSceneListener());
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }
    @Override
    @cn.jalvanex.pet.aop.Log("启动耗时")
    public void onCreate() {
        super.onCreate();
        //判断是否同意协议，
        //已同意，则提交用户隐私授权结果
        SharedPreferences preferences =  getSharedPreferences("SaveUserAppPrivacy", MODE_PRIVATE);
        // Consent counts only when the stored value is AGREE followed by this build's channel
        // name, so an agreement saved under another channel does not match. A missing value reads
        // as empty and never matches.
        String userPrivacyPolicyTr = preferences.getString("app_privacy", "");
        if(userPrivacyPolicyTr.equals("AGREE"+ DensityUtil2.getChannelName(getApplicationContext()))){
            submitPrivacyPolicy(true);
        }

        // SDK setup runs after the consent check, whatever its result.
        initSdks(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    /**
     * 通知新用户
     */
    public static void notifyNewUser() {
        // Sticky post: the last new_user event stays on the bus, so a subscriber that registers
        // later still receives it.
        EventBus.getDefault().postSticky(new MessageEvent("new_user",
                "1"));
    }

    /**
     * 通知粉丝推送
     */
    public static void notifyFansPush(FansPushData data) {
        // Sticky like notifyNewUser, so the latest fans_push data reaches subscribers that
        // register afterwards.
        EventBus.getDefault().postSticky(new MessageEvent("fans_push",
                data));
    }

    /**
     * 内存不足回调
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards low memory to the image loader after the framework's own handling.
        ImageLoader.get(this).onLowMemory();
    }

    /**
     * 内存整理回调
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level on to the image loader unchanged.
        ImageLoader.get(this).onTrimMemory(level);
    }


    /**
     *
     * 上传文件到 OSS
     * @param objectKey    上传的 地址
     * @param objectFile   上传的文件路径
     */
    public void uploadToOss(String objectKey, String objectFile,String file, List<File> uploadFile, OSS ossClient,int mtype,long duration,String where,String randomKey) {
        // A call with an empty key or path, or with no client, records no key and adds no success
        // flag. uploadResults then cannot reach the file count for this batch.
        if (TextUtils.isEmpty(objectKey) || TextUtils.isEmpty(objectFile) || ossClient == null) return;
        // Needs uploadKeys created by publishCircle. Keys are added in call order, not in the
        // order the puts finish.
        uploadKeys.add(objectKey);

        // file is the bucket name (bn in publishCircle), objectKey is the target name and
        // objectFile is the local path.
        PutObjectRequest request = new PutObjectRequest(file, objectKey, objectFile);
        //设置上传进度回调
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Each progress callback marks this publish as current again.
                currentUploadId = randomKey;
                if(mtype==3){
                    // Video: byte progress is shifted down by 10 and values up to 11 are dropped,
                    // so posted values run from 2 to 90. For example, 5 MB of 10 MB gives 50 and
                    // posts 40. A zero total gives NaN, which casts to 0 and is dropped.
                    int percent = (int) percentOf(currentSize, totalSize);
                    if (percent <= 11)return;
                    EventBus.getDefault().post(new MessageEvent(where+"_upload_progress",
                            uploadFile.get(0).getPath(), percent - 10,mtype));
                }else{
                    // Other types: only the callback for a fully sent file counts. It adds one to
                    // uploadCount and posts that file's share of the bar.
                    if (currentSize != totalSize) return;
                    uploadCount++;
                    // Share per finished file is 30 for up to 3 files, 20 for 4 files and 10 for 5
                    // or more. For example, 4 files post 20, 40, 60 and 80, and the publish
                    // request moves the bar on from there.
                    int dd = 10;
                    if (uploadFile.size() < 5) {
                        dd = 20;
                    }
                    if (uploadFile.size() < 4) {
                        dd = 30;
                    }
                    dd = dd * uploadCount;
                    if (uploadCount == uploadFile.size()) {
                        EventBus.getDefault().post(new MessageEvent(where+"_upload_progress",
                                uploadFile.get(0).getPath(), dd,mtype));
                    } else {
                        EventBus.getDefault().post(new MessageEvent(where+"_upload_progress",
                                uploadFile.get(0).getPath(), dd,mtype));
                    }
                }
            }
        });
        // The put runs asynchronously. onFailure or onSuccess runs once for each file.
        ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Either exception may be null: client errors cover local or network problems, and
                // service errors carry the server's codes.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // One failed file clears the current publish and reports failure for the whole
                // batch. Nothing here cancels the other files' puts.
                currentUploadId = "";
                EventBus.getDefault().post(new MessageEvent(where+"_upload_fail", "文件上传失败"));
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //添加到成功集合
                boolean allUploaded;
                // the puts of one batch end on the OSS client's threads at once: add and count as one step
                synchronized (uploadResults) {
                    uploadResults.add(true);
                    allUploaded = uploadResults.size() == uploadFile.size();
                }
                Log.e("PutObject", "UploadSuccess-" + uploadFile.size() + "-" + uploadResults.size());
                // 如果返回数组的长度 == 上传的数组的长度说明全部上传成功
                if (allUploaded) {
                    // Joins the keys with commas and no trailing comma, so keys a, b and c become
                    // a,b,c.
                    String file = "";
                    for (int i = 0; i < uploadKeys.size(); i++) {
                        String key = uploadKeys.get(i);
                        StringBuilder stringBuilder = null;
                        if (i == uploadKeys.size() - 1) {
                            stringBuilder = new StringBuilder().append(file).append(key);
                        } else {
                            stringBuilder = new StringBuilder().append(file).append(key).append(",");
                        }
                        file = stringBuilder.toString();
                    }
                    // Video also sends its duration and images send only the files. Any other type
                    // stops here without publishing.
                    if(mtype==3){
                        publishApis.setDuration(duration);

                    }else if(mtype==2){

                    }else{
                        return;
                    }
                    publishApis.setFile(file);
                    // Sends the publish request with the first file's path for its events. The
                    // guard in uploadCircleMedia stops a repeated completion from publishing
                    // twice.
                    uploadCircleMediaStatic(AppApplication.this,where,uploadFile.get(0).getPath(),mtype,randomKey,false,uploadFile);

                }
            }
        });
    }
    /**
     *
     * mtype 为 1 时直接发布，2 为图片，3 为视频
     */
    public void publishCircle(OSS ossClient,String bn,
                              String where,
            int mtype, int view_type, String petIds, String area, String content, long circle_id,
                              List<File> uploadFile, long duration, boolean needCompress, List<String> filePath,String geopoint) {
        // Millisecond timestamp that identifies this publish in events, in the saved record and in
        // currentUploadId.
        final String randomKey = System.currentTimeMillis() + "";
        publishApis = new PublishCircleApis().setMtype(mtype).setViewType(view_type).setPetId(petIds).setArea(area)
                .setGeopoint(geopoint)
                .setContent(content)
                .setCircleId(circle_id != 0L ? circle_id + "" : null);
        // Logged-in user and the saved list of pending publishes, both decoded from MMKV JSON.
        // Either may be absent, so the list is created empty when needed.
        UserInfoModel userinfoInfo = (UserInfoModel)StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
        UploadPushInfo uploadPushInfo = (UploadPushInfo)StringUtils.decodeFromMmkv("upload_push_info", new Gson(), UploadPushInfo.class);
        if (uploadPushInfo == null) uploadPushInfo = new UploadPushInfo();
        if (uploadPushInfo.pushInfoList == null) uploadPushInfo.pushInfoList = new ArrayList<>();
        boolean exist = false;
        // Checks whether a saved record already carries this key. Two publishes started in the
        // same millisecond share one record.
        for (PushInfo info : uploadPushInfo.pushInfoList) {
            String random_str = info.random_str == null ? "" : info.random_str;
            if (random_str.equals(randomKey)) {
                exist = true;
            }
        }
        // Saved only for a logged-in user and before any upload starts. The record copies every
        // argument of this call, including needCompress and filePath.
        if (userinfoInfo != null && !exist) {
            PushInfo pushInfo = new PushInfo();
            pushInfo.user_id = userinfoInfo.user_id;
            pushInfo.where_publish = where;
            pushInfo.mtype = mtype;
            pushInfo.view_type = view_type;
            pushInfo.petIds = petIds;
            pushInfo.area = area;
            pushInfo.geopoint = geopoint;
            pushInfo.content = content;
            pushInfo.circle_id = circle_id;
            pushInfo.uploadFile = uploadFile;
            pushInfo.duration = duration;
            pushInfo.needCompress = needCompress;
            pushInfo.random_str = randomKey;
            pushInfo.filePath = filePath;
            if (uploadPushInfo.pushInfoList == null) {
                uploadPushInfo.pushInfoList = new ArrayList<>();
            }
            uploadPushInfo.pushInfoList.add(pushInfo);
            MMKV.defaultMMKV().encode("upload_push_info", new Gson().toJson(uploadPushInfo));
        }


        // Text-only posts skip OSS and send the request at once, so their events carry no file
        // path.
        if (mtype == 1) {
            uploadMediaWithProgress(where, null, mtype, randomKey, false);
        } else {
            // Defaults are image and .png. Video switches to video and .mp4 for every file.
            String type = "image";
            String suffix = ".png";
            if (mtype == 3) {
                type = "video";
                suffix = ".mp4";
            }
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            uploadKeys = new ArrayList<>();
            // Keys are grouped in date folders with two-digit month and day, so month 3 becomes 03
            // in media/image/year/03/day/.
            String fileKey = "media/" + type + "/" + year + "/" + (month < 10 ? "0" + month : month + "") + "/" + (day < 10 ? "0" + day : day + "") + "/";
            Date date = new Date(System.currentTimeMillis());
            // SSS adds milliseconds, so batches started in the same second get different names.
            // The index i keeps each name in the batch distinct.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss:SSS");
            String time = sdf2.format(date);
            // Batch state is reset before the first put is queued, because the put callbacks read
            // and update it.
            currentUploadId = randomKey;
            uploadResults = new ArrayList<>();
            uploadCount = 0;
            Timber.i("http start_upload =========== ");
            // The start event uses the first file's path, so uploadFile must not be empty for
            // images and video.
            EventBus.getDefault().post(new MessageEvent(where+"_start_upload",
                        uploadFile.get(0).getPath(),mtype+""));
            for (int i = 0; i < uploadFile.size(); i++) {
                File file = uploadFile.get(i);
                // 图片使用文件自身的后缀，取不到时沿用上一个后缀
                String preSuffix = FileUtils.getFileSuffix(file);
                if (preSuffix != null && mtype == 2 && !TextUtils.isEmpty(preSuffix)) {
                    suffix = preSuffix;
                }
                // Each name is the date folder, then an md5 of the folder, time and index, then
                // the suffix.
                String fileName = fileKey + FileUtils.md5(fileKey + time + i) + suffix;
                uploadToOss(fileName, file.getPath(), bn, uploadFile, ossClient,mtype,duration,where, randomKey);
            }
        }

    }

    /**
     *  我的界面发布
     */
    public void publishMine(String where, int mtype, int view_type, String petIds, String area, String content, long circle_id, List<File> uploadFile, long duration, boolean needCompress) {
        // Same key scheme as publishCircle. No geopoint is set in this request.
        final String randomKey = System.currentTimeMillis() + "";
        publishApis = new PublishCircleApis().setMtype(mtype).setViewType(view_type).setPetId(petIds).setArea(area).setContent(content).setCircleId(circle_id != 0L ? circle_id + "" : null);
        UserInfoModel userinfoInfo = (UserInfoModel)StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
        UploadPushInfo uploadPushInfo = (UploadPushInfo)StringUtils.decodeFromMmkv("upload_push_info", new Gson(), UploadPushInfo.class);
        if (uploadPushInfo == null) uploadPushInfo = new UploadPushInfo();
        boolean exist = false;
        for (PushInfo info : uploadPushInfo.pushInfoList) {
            String random_str = info.random_str == null ? "" : info.random_str;
            if (random_str.equals(randomKey)) {
                exist = true;
            }
        }
        // Stays null for text-only posts, so their events carry no path.
        String path = null;
        if (userinfoInfo != null && !exist) {
            PushInfo pushInfo = new PushInfo();
            pushInfo.user_id = userinfoInfo.user_id;
            pushInfo.where_publish = where;
            pushInfo.mtype = mtype;
            pushInfo.view_type = view_type;
            pushInfo.petIds = petIds;
            pushInfo.area = area;
            pushInfo.content = content;
            pushInfo.circle_id = circle_id;
            pushInfo.uploadFile = uploadFile;
            pushInfo.duration = duration;
            pushInfo.needCompress = needCompress;
            pushInfo.random_str = randomKey;
            if (uploadPushInfo.pushInfoList == null) {
                uploadPushInfo.pushInfoList = new ArrayList<>();
            }
            uploadPushInfo.pushInfoList.add(pushInfo);
            MMKV.defaultMMKV().encode("upload_push_info", new Gson().toJson(uploadPushInfo));
        }
        // Video sends its duration. With needCompress set, the request is sent only after
        // compression finishes, from compressVideoThenUpload.
        if (mtype == 3) {
            publishApis.setDuration(duration);
            if (needCompress) {
                compressVideoThenUpload(where, uploadFile.get(0).getPath(), mtype, randomKey);
                return;
            }
            path = uploadFile.get(0).getPath();
        } else if (mtype == 2) {
            path = uploadFile.get(0).getPath();
        }
        // No OSS step here: publishApis is sent as it stands.
        uploadMineMedia(where, path, mtype, randomKey);
    }

    /**
     * 我的界面 立即上传
     */
    private void uploadMineMedia(String where, String path, int mtype, String randomKey) {
        // Events use fixed mine_ tags, whatever where holds.
        StringUtils.createDefaultInstance().api(publishApis).request(new OnUpdateListener<HttpData<PublishCircleApi.Bean>>() {

            @Override
            public void onSucceed(HttpData<PublishCircleApi.Bean> data) {
                // A media id of 0 in a successful response still counts as a failure.
                if (data.getData().getMediaId() == 0L) {
                    EventBus.getDefault().post(new MessageEvent("mine_upload_fail", "文件上传失败"));
                } else {
                    ToastUtils.show("发布成功");
                    EventBus.getDefault().post(new MessageEvent("mine_upload_success", data.getData().getRow()));

                    // Marks the saved record of this publish as done by zeroing its user_id, so it
                    // no longer matches this user. The whole list is written back once for each
                    // match.
                    UploadPushInfo uploadPushInfo = (UploadPushInfo)StringUtils.decodeFromMmkv("upload_push_info", new Gson(), UploadPushInfo.class);
                    UserInfoModel userinfoInfo = (UserInfoModel)StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
                    if (uploadPushInfo != null && userinfoInfo != null) {
                        for (cn.jalvanex.pet.http.model.PushInfo info : uploadPushInfo.pushInfoList) {
                            String random_str = info.random_str == null ? "" : info.random_str;
                            if (info.user_id == userinfoInfo.user_id && random_str.equals(randomKey)) {
                                info.user_id = 0L;
                                MMKV.defaultMMKV().encode("upload_push_info", new Gson().toJson(uploadPushInfo));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                EventBus.getDefault().post(new MessageEvent("mine_upload_fail", e.getMessage()));
            }

            @Override
            public void onStart(Call call) {
                Timber.i("http start_upload =========== ");
                    // The start and progress events carry the display path and mtype.
                    EventBus.getDefault().post(new MessageEvent("mine_start_upload", path,mtype));
            }

            @Override
            public void onEnd(Call call) {

            }

            @Override
            public void onProgress(int percent) {
                Timber.i("http upload_progress = " + percent);
                EventBus.getDefault().post(new MessageEvent("mine_upload_progress", path, percent,mtype));
            }
        });

    }

    /**
     * 通用 立即上传
     */
    private void uploadMediaWithProgress(String where, String path, int mtype, String randomKey, boolean silent) {
        StringUtils.createDefaultInstance().api(publishApis).request(new OnUpdateListener<HttpData<PublishCircleApi.Bean>>() {

            @Override
            public void onSucceed(HttpData<PublishCircleApi.Bean> data) {
                // Any finished request clears the current publish.
                currentUploadId = "";
                if (data.getData().getMediaId() == 0L) {
                    EventBus.getDefault().post(new MessageEvent(where+"_upload_fail", "文件上传失败"));
                } else {
                    // Only this line posts 100, because request progress stops at 99. The success
                    // toast and event follow 300 ms later on a Handler bound to this callback
                    // thread's looper, so listeners get 100 before success.
                    EventBus.getDefault().post(new MessageEvent(where+"_upload_progress", path, 100,mtype));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("发布成功");
                            EventBus.getDefault().post(new MessageEvent(where+"_upload_success", data.getData().getRow()));
                        }
                    },300);

                    UploadPushInfo uploadPushInfo = (UploadPushInfo)StringUtils.decodeFromMmkv("upload_push_info", new Gson(), UploadPushInfo.class);
                    UserInfoModel userinfoInfo = (UserInfoModel)StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
                    if (uploadPushInfo != null && userinfoInfo != null) {
                        for (cn.jalvanex.pet.http.model.PushInfo info : uploadPushInfo.pushInfoList) {
                            String random_str = info.random_str == null ? "" : info.random_str;
                            if (info.user_id == userinfoInfo.user_id && random_str.equals(randomKey)) {
                                info.user_id = 0L;
                                MMKV.defaultMMKV().encode("upload_push_info", new Gson().toJson(uploadPushInfo));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                currentUploadId = "";
                // Only a ResultException whose data is HttpData with code 11098 also marks the
                // saved record as done. Every failure posts the fail event with the exception
                // message.
                if (e instanceof ResultException) {
                    Object object = ((ResultException) e).getData();
                    if (object != null && object instanceof HttpData<?>) {
                        HttpData<?> httpData = ((HttpData<?>) object);
                        int code = httpData.getCode();
                        if (code == 11098) {
                            UploadPushInfo uploadPushInfo = (UploadPushInfo)StringUtils.decodeFromMmkv("upload_push_info", new Gson(), UploadPushInfo.class);
                            UserInfoModel userinfoInfo = (UserInfoModel)StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
                            if (uploadPushInfo != null && userinfoInfo != null) {
                                for (cn.jalvanex.pet.http.model.PushInfo info : uploadPushInfo.pushInfoList) {
                                    String random_str = info.random_str == null ? "" : info.random_str;
                                    if (info.user_id == userinfoInfo.user_id && random_str.equals(randomKey)) {
                                        info.user_id = 0L;
                                        MMKV.defaultMMKV().encode("upload_push_info", new Gson().toJson(uploadPushInfo));
                                    }
                                }
                            }
                        }
                    }
                }
                EventBus.getDefault().post(new MessageEvent(where+"_upload_fail", e.getMessage()));
            }

            @Override
            public void onStart(Call call) {
                currentUploadId = randomKey;
                Timber.i("http start_upload =========== ");
                // silent drops the start event. The compression flow uses it because it has
                // already announced the upload.
                if (!silent)
                    EventBus.getDefault().post(new MessageEvent(where+"_start_upload", path,mtype+""));
            }

            @Override
            public void onEnd(Call call) {

            }

            @Override
            public void onProgress(int percent) {
                Timber.i("http upload_progress = " + percent);
                currentUploadId = randomKey;
                // Request progress of 100 is posted as 99 until the server answers.
                if (percent == 100) {
                    EventBus.getDefault().post(new MessageEvent(where+"_upload_progress", path, 99,mtype));
                } else {
                    EventBus.getDefault().post(new MessageEvent(where+"_upload_progress", path, percent,mtype));
                }
            }
        });

    }

    /**
     * 我的界面 先压缩视频再上传
     */
    private void compressVideoThenUpload(String where, String path, int mtype, String randomKey) {
        //压缩视频
        String savePath = FileUtils.getFileCachePath(AppApplication.this) + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", currentLocale()).format(new Date()) + ".mp4";
        // Output goes to the cache folder as VID_ plus the time to the second and .mp4. Start
        // posts mine_video_start_compress, success uploads the output through uploadMineMedia, and
        // failure posts the where-tagged fail event.
        VideoCompressor.compress(path, savePath, new VideoCompressor.CompressCallback() {
            @Override
            public void onStart() {
                Timber.i("http Compressing...压缩前size=" + FileUtils.getFileLength(path) + "\nStart at: " + new SimpleDateFormat("HH:mm:ss", getAppLocale(AppApplication.this)).format(new Date()));
                EventBus.getDefault().post(new MessageEvent("mine_video_start_compress", path,mtype+""));
            }

            @Override
            public void onSuccess() {
                Timber.i("http Video Compress Success! 压缩后size=" + FileUtils.getFileLength(savePath));
                List<File> list = new ArrayList<>();
                list.add(new File(savePath));
                // Sends the compressed file's path as the display path, with publishApis as
                // publishMine left it.
                uploadMineMediaStatic(AppApplication.this, where, savePath, mtype, randomKey);
            }

            @Override
            public void onFailure() {
                EventBus.getDefault().post(new MessageEvent(where+"_upload_fail", "视频压缩失败"));
            }

            @Override
            public void onProgress(float percent) {
                Timber.i("http compress progress = " + percent + "%");
            }
        });
    }

    /**
     * Uses the first locale of the configuration's list on API 24 and above, and the single locale
     * field below that. Its result formats the timestamps in file names and logs.
     */
    private Locale currentLocale() {
        Locale current;
        Configuration configuration = getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = localeFromConfigurationApi24(configuration);
        } else {
            current = localeFromConfiguration(configuration);
        }

        return current;
    }

    @TargetApi(24)
    public static Locale localeFromConfigurationApi24(Configuration configuration) {
        // Index 0 is the highest-priority locale in the list.
        final LocaleList locales = configuration.getLocales();
        return locales.get(0);
    }

    public static Locale localeFromConfiguration(Configuration configuration) {
        return configuration.locale;
    }


    /**
     * 通用 压缩视频后上传
     */
    private void compressAndSaveVideo(String where,String path, int mtype, String randomKey,String displayPath) {
        // Same cache naming as compressVideoThenUpload. VideoCompressCallback carries the publish
        // state and uploads the result silently.
        String savePath = FileUtils.getFileCachePath(AppApplication.this) + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", currentLocale()).format(new Date()) + ".mp4";
        VideoCompressor.compress(path, savePath, new VideoCompressCallback(this,randomKey,path,where,mtype,displayPath,savePath));
    }

    /**
     * These static accessors let code outside the instance, such as the compression callback, read
     * its upload state.
     */
    public static int getUploadCount(AppApplication appPlication) {
        return appPlication.uploadCount;
    }

    public static int incrementUploadCount(AppApplication appPlication) {
        // Returns the count before the increment, so a count of 2 returns 2 and leaves 3.
        return appPlication.uploadCount++;
    }


    /**
     * Percentage as a double: 512 of 2048 gives 25.0. A zero total gives NaN or infinity.
     */
    public static double percentOf(double score, double total) {
        return (score / total) * 100;
    }

    public static List getUploadResults(AppApplication application) {
        return application.uploadResults;
    }

    public static List getUploadKeys(AppApplication application) {
        return application.uploadKeys;
    }
    public static PublishCircleApis getPublishApis(AppApplication application) {
        return application.publishApis;
    }


    /**
     * Static wrappers give outside callers access to the private upload and locale methods.
     */
    public static void uploadCircleMediaStatic(AppApplication appPlication,  String where,String path, int mtype, String randomKey, boolean silent, List<File> files) {
        appPlication.uploadCircleMedia(where,path,mtype,randomKey,silent,files);

    }

    public static Locale getAppLocale(AppApplication appPlication) {
        return appPlication.currentLocale();

    }

    public static void uploadMediaStatic(AppApplication appPlication,  String where, String path, int mtype, String randomKey, boolean silent) {
        appPlication.uploadMediaWithProgress(where,path,mtype,randomKey,silent);

    }

    public static void uploadMineMediaStatic(AppApplication appPlication,  String where, String path, int mtype, String randomKey) {
        appPlication.uploadMineMedia(where,path,mtype,randomKey);

    }

    /**
     * 圈子上传
     */
    private void uploadCircleMedia(String where,String path, int mtype, String randomKey, boolean silent,List<File> files) {
        // Ignores a second call with the same key and type, so one batch is published once.
        if ((lastPublishKey.equals(randomKey) && lastPublishType == mtype)) {
            return;
        }
        lastPublishKey = randomKey;
        lastPublishType = mtype;

        StringUtils.createDefaultInstance().api(publishApis).request(new OnUpdateListener<HttpData<PublishCircleApi.Bean>>() {

            @Override
            public void onSucceed(HttpData<PublishCircleApi.Bean> data) {
                currentUploadId = "";
                if (data.getData().getMediaId() == 0L) {
                    EventBus.getDefault().post(new MessageEvent(where+"_upload_fail", "文件上传失败"));
                } else {
                    EventBus.getDefault().post(new MessageEvent(where+"_upload_progress", path, 100,mtype));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("发布成功");
                            EventBus.getDefault().post(new MessageEvent(where+"_upload_success", data.getData().getRow()));
                        }
                    },300);

                    UploadPushInfo uploadPushInfo = (UploadPushInfo)StringUtils.decodeFromMmkv("upload_push_info", new Gson(), UploadPushInfo.class);
                    UserInfoModel userinfoInfo = (UserInfoModel)StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
                    if (uploadPushInfo != null && userinfoInfo != null) {
                        for (cn.jalvanex.pet.http.model.PushInfo info : uploadPushInfo.pushInfoList) {
                            String random_str = info.random_str == null ? "" : info.random_str;
                            if (info.user_id == userinfoInfo.user_id && random_str.equals(randomKey)) {
                                info.user_id = 0L;
                                MMKV.defaultMMKV().encode("upload_push_info", new Gson().toJson(uploadPushInfo));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                currentUploadId = "";
                if (e instanceof ResultException) {
                    Object object = ((ResultException) e).getData();
                    if (object != null && object instanceof HttpData<?>) {
                        HttpData<?> httpData = ((HttpData<?>) object);
                        int code = httpData.getCode();
                        if (code == 11098) {
                            UploadPushInfo uploadPushInfo = (UploadPushInfo)StringUtils.decodeFromMmkv("upload_push_info", new Gson(), UploadPushInfo.class);
                            UserInfoModel userinfoInfo = (UserInfoModel)StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
                            if (uploadPushInfo != null && userinfoInfo != null) {
                                for (cn.jalvanex.pet.http.model.PushInfo info : uploadPushInfo.pushInfoList) {
                                    String random_str = info.random_str == null ? "" : info.random_str;
                                    if (info.user_id == userinfoInfo.user_id && random_str.equals(randomKey)) {
                                        info.user_id = 0L;
                                        MMKV.defaultMMKV().encode("upload_push_info", new Gson().toJson(uploadPushInfo));
                                    }
                                }
                            }
                        }
                    }
                }
                EventBus.getDefault().post(new MessageEvent(where+"_upload_fail", e.getMessage()));
            }

            // No start event here, because publishCircle already posted one for the batch.
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(Call call) {

            }

            @Override
            public void onProgress(int percent) {
                Timber.i("http upload_progress = " + percent);
                currentUploadId = randomKey;
                // The floor is the share already reached by finished puts. With 3 files put,
                // uploadCount is 3 and the floor is 90, so only request progress above 90 is
                // posted, and 100 becomes 99. Video batches leave uploadCount at 0, so any
                // positive percent is posted. The floor is worked out again on each callback.
                int dd = 10;
                if (files.size() < 5) {
                    dd = 20;
                }
                if (files.size() < 4) {
                    dd = 30;
                }
                dd = getUploadCount(AppApplication.this) * dd;
                if (percent == 100) {
                    dd = 99;
                    EventBus.getDefault().post(new MessageEvent(where+"_upload_progress", path, dd,mtype));
                } else {
                    if (percent > dd){
                        dd = percent;
                        EventBus.getDefault().post(new MessageEvent(where+"_upload_progress", path, dd,mtype));
                    }
                }
            }
        });

    }

}
