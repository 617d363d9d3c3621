/*
 * Receives the compression events started by compressAndSaveVideo and turns them into publish-flow
 * events. Start marks the publish as current, announces compression and posts a progress of 1
 * after 500 ms. Success sends publishApis through uploadMediaWithProgress, and failure posts the
 * where-tagged fail event.
 */
package cn.jalvanex.pet.app;

import android.os.Handler;

import cn.jalvanex.pet.http.model.MessageEvent;

import app.util.FileUtils;

import media.video.compress.VideoCompressor;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class VideoCompressCallback implements VideoCompressor.CompressCallback {

     public final AppApplication app;
     public final String randomKey;
     public final String sourcePath;
     public final String where;
     public final int mtype;
     public final String displayPath;
     public final String outputPath;

    public VideoCompressCallback(AppApplication app,
                                 String randomKey,
                                 String sourcePath,
                                 String where,
    int mtype,
    String displayPath,
    String outputPath) {
        this.app = app;
        this.randomKey = randomKey;
        this.sourcePath = sourcePath;
        this.where = where;
        this.mtype = mtype;
        this.displayPath = displayPath;
        this.outputPath = outputPath;
    }

    @Override
    public void onProgress(float percent) {
        Timber.i("http compress progress = " + percent + "%");
    }

    @Override
    public void onFailure() {
        // Compression failure ends the publish with the fail event, and currentUploadId keeps the
        // value set in onStart.
        EventBus.getDefault().post(new MessageEvent(where + "_upload_fail",
                "视频压缩失败"));
    }

    @Override
    public void onStart() {
        // Set before compression starts, so the publish counts as active while no request is
        // running yet.
        AppApplication.currentUploadId = randomKey;
        Timber.i("http Compressing...压缩前size=" + FileUtils.getFileLength(sourcePath) + "\nStart at: " + new SimpleDateFormat("HH:mm:ss", AppApplication.getAppLocale(app)).format(new Date()));
        EventBus.getDefault().post(new MessageEvent(where + "_video_start_compress",
                sourcePath, mtype + ""));
        // The Handler is bound to the calling thread's looper, and the delay makes the first
        // progress value follow the start event.
        new Handler().postDelayed(new CompressProgressTask(this), 500);

    }

    @Override
    public void onSuccess() {
        Timber.i("http Video Compress Success! 压缩后size=" + FileUtils.getFileLength(outputPath));
        List<File> list = new ArrayList<>();
        File file = new File(outputPath);
        // 压缩文件不存在时上传原文件
        if (file.exists()) {
            list.add(new File(outputPath));
            // Silent upload, because the compression start event has already announced this
            // publish.
            AppApplication.uploadMediaStatic(app, where, outputPath, mtype, randomKey, true);
        } else {
            list.add(new File(sourcePath));
            AppApplication.uploadMediaStatic(app, where, sourcePath, mtype, randomKey, true);
        }
    }
}
