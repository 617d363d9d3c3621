/*
 * Relays a file download's callbacks to both the update dialog and a system notification. onStart
 * locks the dialog into a downloading state. onProgress updates the bar, the status text and an
 * ongoing notification posted under one id. onComplete turns that notification into a tappable
 * install prompt and starts installation at once. onEnd resets the bar, clears the downloading
 * flag and makes the dialog cancelable again unless the update is forced.
 */
package app.pet.dialog;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.view.View;

import androidx.core.app.NotificationCompat;

import cn.jalvanex.pet.R;

import com.hjq.http.listener.OnDownloadListener;

import java.io.File;

/**
 * 下载监听
 */
public class DownloadListener implements OnDownloadListener {

    public final UpdateDialog.Builder builder;
    public final NotificationManager notificationManager;
    public final int notificationId;
    public final NotificationCompat.Builder notificationBuilder;

    public DownloadListener(UpdateDialog.Builder builder, NotificationManager notificationManager, int notificationId, NotificationCompat.Builder notificationBuilder) {
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.notificationBuilder = notificationBuilder;
    }

    @Override
    public void onStart(File file) {
        // 标记成下载中
        UpdateDialog.Builder.setDownloading(builder, true);
        // Reset so that, until onComplete, update-button clicks see only the downloading flag and
        // are ignored, rather than trying to install an earlier file.
        UpdateDialog.Builder.setDownloaded(builder, false);
        // 隐藏关闭按钮
        UpdateDialog.Builder.getCloseView(builder).setVisibility(View.GONE);
        // The bar is shown only while a download runs; onEnd hides it again.
        UpdateDialog.Builder.getProgressBar(builder).setVisibility(View.VISIBLE);
        UpdateDialog.Builder.getUpdateView(builder).setText(R.string.update_status_start);
    }

    @Override
    public void onProgress(File file, int progress) {
        // The same progress value fills the status string, the dialog bar and the notification,
        // whose maximum is 100; for example, progress 42 shows 42 in the text and fills 42 of 100
        // in the notification.
        UpdateDialog.Builder.getUpdateView(builder).setText(String.format(builder.getString(R.string.update_status_running), progress));
        UpdateDialog.Builder.getProgressBar(builder).setProgress(progress);
        // Every update reuses notificationId, so one notification is replaced rather than stacked;
        // ongoing and no auto-cancel keep it pinned while bytes arrive.
        notificationManager.notify(notificationId, notificationBuilder
                .setContentText(String.format(builder.getString(R.string.update_status_running), progress))
                .setProgress(100, progress, false)
                .setAutoCancel(false)
                .setOngoing(true)
                .build());
    }

    @Override
    public void onByte(File file, long completedLength, long totalLength) {
        // Defers to the interface's default byte callback; no per-byte UI work is done here.
        OnDownloadListener.super.onByte(file, completedLength, totalLength);
    }

    @Override
    public void onComplete(File file) {
        // On success the same notification becomes dismissable, and tapping it opens the install
        // intent through an immutable PendingIntent.
        notificationManager.notify(notificationId, notificationBuilder
                .setContentText(String.format(builder.getString(R.string.update_status_successful), 100))
                .setProgress(100, 100, false)
                .setContentIntent(PendingIntent.getActivity(builder.getContext(), 1, UpdateDialog.Builder.getInstallIntent(builder), PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setOngoing(false)
                .build());
        UpdateDialog.Builder.getUpdateView(builder).setText(R.string.update_status_successful);
        UpdateDialog.Builder.setDownloaded(builder, true);
        // Installation then starts straight away, going through the install permission check in
        // w0.
        UpdateDialog.Builder.installApkEntry(builder);
    }

    @Override
    public void onEnd(File file) {
        // Zeroing and hiding the bar means a later retry starts from an empty bar.
        UpdateDialog.Builder.getProgressBar(builder).setProgress(0);
        UpdateDialog.Builder.getProgressBar(builder).setVisibility(View.GONE);
        UpdateDialog.Builder.setDownloading(builder, false);
        // A forced update stays non-cancelable after the download; otherwise this undoes the lock
        // that downloadApkBody set.
        if (!UpdateDialog.Builder.isForceUpdate(builder)) {
            builder.setCancelable(true);
        }
    }

    @Override
    public void onError(File file, Exception e) {
        // On failure the progress notification is removed and the partial file deleted; downloaded
        // stays false from onStart, so the next click starts a new download.
        notificationManager.cancel(notificationId);
        UpdateDialog.Builder.getUpdateView(builder).setText(R.string.update_status_failed);
        file.delete();
    }
}
