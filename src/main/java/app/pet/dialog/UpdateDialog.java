/*
 * Builds the app-update dialog, which shows a version title and release notes and whose update
 * button downloads the APK, tracks it through DownloadListener and installs it. Each click passes
 * through an inline single-click guard. A download goes through the permissions advice, then a
 * network check, then the request. An install goes through the permissions advice before launching
 * the package installer. The downloading, downloaded and apkFile fields are shared with
 * DownloadListener through static accessors and decide what a click on the update button does.
 */
package app.pet.dialog;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.jalvanex.pet.aop.CheckNet;
import cn.jalvanex.pet.aop.Permissions;
import cn.jalvanex.pet.aop.SingleClick;
import cn.jalvanex.pet.other.AppUtils;
import cn.jalvanex.pet.manager.ActivityManager2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.aop.CheckNetAspect;
import cn.jalvanex.pet.aop.PermissionsAspect;
import cn.jalvanex.pet.aop.SingleClickAspect;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.HttpMethod;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

public final class UpdateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        // 切面连接点的静态部分及缓存的注解
        private static JoinPoint.StaticPart clickStaticPart;
        /**
         * Each annotation is found by reflection on first use and kept here; while a value is
         * still null the lookup runs again.
         */
        private static Annotation clickAnnotation;
        private static JoinPoint.StaticPart downloadStaticPart;
        private static Annotation checkNetAnnotation;
        private static Annotation downloadPermissionAnnotation;
        private static JoinPoint.StaticPart installStaticPart;
        private static Annotation installPermissionAnnotation;

        /**
         * Together these choose what the update button does; DownloadListener changes them through
         * the static setters.
         */
        private boolean downloading;
        private boolean downloaded;
        /**
         * Read again by DownloadListener.onEnd after a download ends.
         */
        private boolean forceUpdate;

        /**
         * The text of nameView also becomes the version part of the APK file name.
         */
        private final TextView nameView;
        private final TextView contentView;
        private final ProgressBar progressBar;
        private final TextView closeView;
        private final TextView updateView;

        /**
         * Both are passed as given to the download request.
         */
        private String downloadUrl;
        private String fileMd5;
        /**
         * Assigned only in downloadApkBody; onClickBody reads it only once downloaded is true,
         * which needs a finished download.
         */
        private File apkFile;

        static {
            // The static parts must exist before any click, download or install builds a join
            // point from them.
            initStaticParts();
        }

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.update_dialog);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            // Not cancelable from the start; setForceUpdate and DownloadListener.onEnd may allow
            // it later.
            setCancelable(false);

            nameView = findViewById(R.id.tv_update_name);
            contentView = findViewById(R.id.tv_update_content);
            progressBar = findViewById(R.id.pb_update_progress);
            updateView = findViewById(R.id.tv_update_update);
            closeView = findViewById(R.id.tv_update_close);

            // Both buttons route to this builder's onClick, which is wrapped by the single-click
            // guard.
            setOnClickListener(updateView, closeView);
            contentView.setMovementMethod(new ScrollingMovementMethod());
        }

        /**
         * These static accessors let DownloadListener read and change private state; each setter
         * returns the value it stored.
         */
        public static boolean setDownloading(Builder builder, boolean downloading) {
            builder.downloading = downloading;
            return downloading;
        }

        public static boolean setDownloaded(Builder builder, boolean downloaded) {
            builder.downloaded = downloaded;
            return downloaded;
        }

        public static TextView getCloseView(Builder builder) {
            return builder.closeView;
        }

        public static ProgressBar getProgressBar(Builder builder) {
            return builder.progressBar;
        }

        public static TextView getUpdateView(Builder builder) {
            return builder.updateView;
        }

        public static Intent getInstallIntent(Builder builder) {
            return builder.createInstallIntent();
        }

        /**
         * Lets DownloadListener start installation through w0 and its permission check.
         */
        public static void installApkEntry(Builder builder) {
            builder.w0();
        }

        public static boolean isForceUpdate(Builder builder) {
            return builder.forceUpdate;
        }

        /**
         * Makes one static part for each intercepted method; the signature strings and numbers are
         * passed as given and reappear in the join points built later.
         */
        private static void initStaticParts() {
            Factory factory = new Factory("UpdateDialog.java", Builder.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "c.a.a.i.c.k1$a", "android.view.View", "view", "", "void"), 128);
            downloadStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "downloadApk", "c.a.a.i.c.k1$a", "", "", "", "void"), 154);
            installStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "installApk", "c.a.a.i.c.k1$a", "", "", "", "void"), 282);
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setFileMd5(String md5) {
            this.fileMd5 = md5;
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            this.forceUpdate = force;
            // A forced update hides the close button and blocks cancel; setForceUpdate(false)
            // shows the button and allows cancel.
            closeView.setVisibility(force ? View.GONE : View.VISIBLE);
            setCancelable(!force);
            return this;
        }

        public Builder setContent(CharSequence content) {
            contentView.setText(content);
            // A null content hides the text view, while an empty string still shows it.
            contentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            nameView.setText(title);
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            try {
                // Wraps this click in a join point and passes it, with the cached SingleClick
                // annotation, to singleClickAdvice, which decides whether onClickBody runs.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    // Looks up onClick by name and parameter type, so renaming or changing its
                    // signature throws NoSuchMethodException here.
                    annotation = Builder.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }
                singleClickAdvice(this, v, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                // Checked exceptions from reflection or the advice are thrown on unchanged without
                // being declared.
                throw rethrow(throwable);
            }
        }

        /**
         * Close dismisses the dialog. For the update button, a finished download whose file still
         * exists is installed, and a running download ignores the click. Anything else, including
         * a downloaded flag whose file has gone, starts a new download through q0.
         */
        private static final void onClickBody(Builder builder, View v, JoinPoint joinPoint) throws NoSuchMethodException {
            if (v == builder.closeView) {
                builder.dismiss();
            } else if (v == builder.updateView) {
                if (builder.downloaded) {
                    if (builder.apkFile.isFile()) {
                        builder.w0();
                        return;
                    }
                } else if (builder.downloading) {
                    return;
                }
                builder.q0();
            }
        }

        /**
         * Builds a tag from the declaring type, the method name and the arguments, for example
         * className.onClick(v) with the view's toString, and drops the click when that tag repeats
         * too soon.
         */
        private static final void singleClickAdvice(Builder builder, View v, JoinPoint joinPoint, SingleClickAspect aspect,
                ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) throws NoSuchMethodException {
            Signature signature = (CodeSignature) proceedingJoinPoint.getSignature();
            String className = signature.getDeclaringType().getName();
            String methodName = signature.getName();
            StringBuilder tagBuilder = new StringBuilder(className + "." + methodName);
            tagBuilder.append("(");
            Object[] args = proceedingJoinPoint.getArgs();
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (i != 0) {
                    tagBuilder.append(", ");
                }
                tagBuilder.append(arg);
            }
            String tag = tagBuilder.append(")").toString();
            long currentTimeMillis = System.currentTimeMillis();
            // Both conditions must hold to drop a click: if value() is 1000, a click on the same
            // view 400 ms after the last accepted one is ignored, while a click on a different
            // view passes.
            if (currentTimeMillis
                    - SingleClickAspect.ajc$inlineAccessFieldGet$cn_jalvanex_pet_aop_SingleClickAspect$cn_jalvanex_pet_aop_SingleClickAspect$mLastTime(aspect)
                    < singleClick.value()
                    && tag.equals(SingleClickAspect.ajc$inlineAccessFieldGet$cn_jalvanex_pet_aop_SingleClickAspect$cn_jalvanex_pet_aop_SingleClickAspect$mLastTag(aspect))) {
                // Rejected clicks are only logged and go no further.
                Timber.tag("SingleClick");
                Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), tag);
                return;
            }
            // Only accepted clicks update the aspect's shared last time and tag, so quick repeats
            // are measured from the last accepted click, not the last attempt.
            SingleClickAspect.ajc$inlineAccessFieldSet$cn_jalvanex_pet_aop_SingleClickAspect$cn_jalvanex_pet_aop_SingleClickAspect$mLastTime(aspect,
                    currentTimeMillis);
            SingleClickAspect.ajc$inlineAccessFieldSet$cn_jalvanex_pet_aop_SingleClickAspect$cn_jalvanex_pet_aop_SingleClickAspect$mLastTag(aspect,
                    tag);
            onClickBody(builder, v, proceedingJoinPoint);
        }

        /**
         * 下载更新
         */
        @CheckNet
        @Permissions({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.REQUEST_INSTALL_PACKAGES"})
        private void q0() throws NoSuchMethodException {
            // Packs this builder and the join point into a CheckNetProceed closure and gives it to
            // the permission advice with the cached Permissions annotation; proceeding from there
            // runs checkNetworkEntry and then downloadApkBody.
            JoinPoint joinPoint = Factory.makeJP(downloadStaticPart, this, this);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CheckNetProceed(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = downloadPermissionAnnotation;
            if (annotation == null) {
                // Reflects on q0 by name, so renaming the method breaks this lookup with
                // NoSuchMethodException.
                annotation = Builder.class.getDeclaredMethod("q0").getAnnotation(Permissions.class);
                downloadPermissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permissions) annotation);
        }

        private static final void downloadApkBody(Builder builder, JoinPoint joinPoint) {
            // 设置不能被取消
            builder.setCancelable(false);
            NotificationManager notificationManager = builder.getSystemService(NotificationManager.class);
            // The app's uid serves as the notification id, so DownloadListener keeps replacing the
            // one notification for this download.
            int notificationId = builder.getContext().getApplicationInfo().uid;
            String channelId = "";
            // From Android O a quiet, low-importance channel with lights, vibration and sound off
            // is created each time a download starts, and its id is used for posting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(builder.getString(R.string.update_notification_channel_id),
                        builder.getString(R.string.update_notification_channel_name), NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setVibrationPattern(new long[]{0});
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
                channelId = notificationChannel.getId();
            }
            // This builder is shared with DownloadListener, which sets text and progress on it
            // before each notify.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(builder.getContext(), channelId)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(builder.getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.launcher_ic)
                    .setLargeIcon(BitmapFactory.decodeResource(builder.getResources(), R.mipmap.launcher_ic))
                    .setDefaults(8)
                    .setVibrate(new long[]{0})
                    .setSound(null)
                    .setPriority(0);
            // Saved in the app's external Downloads directory under the app name and the title; an
            // app name of App and a title of 1.2.0 give App_v1.2.0.apk, so a repeat download with
            // the same title writes the same path.
            builder.apkFile = new File(builder.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), builder.getString(R.string.app_name) + "_v"  + builder.nameView.getText().toString() + ".apk");
            // The listener receives the notification objects built above, so progress and
            // completion update both the dialog and the notification.
            EasyHttp.download(builder.getDialog())
                    .method(HttpMethod.GET)
                    .file(builder.apkFile)
                    .url(builder.downloadUrl)
                    .md5(builder.fileMd5)
                    .listener(new DownloadListener(builder, notificationManager, notificationId, notificationBuilder))
                    .start();
        }

        private static final void checkNetAdvice(Builder builder, JoinPoint joinPoint, CheckNetAspect aspect,
                ProceedingJoinPoint proceedingJoinPoint, CheckNet checkNet) {
            // No toast is shown and the download proceeds when the application or
            // ConnectivityManager is unavailable; only a missing or disconnected active network
            // stops it.
            Application application = ActivityManager2.getInstance().getApplication();
            if (application != null) {
                ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
                if (manager != null) {
                    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        ToastUtils.show(R.string.common_network_hint);
                        return;
                    }
                }
            }
            downloadApkBody(builder, proceedingJoinPoint);
        }

        /**
         * Reached from CheckNetProceed.run inside the permission advice; it reads the CheckNet
         * annotation cached from q0 and runs the network check before the download.
         */
        public static final void checkNetworkEntry(Builder builder, JoinPoint joinPoint) throws NoSuchMethodException {
            CheckNetAspect aspect = CheckNetAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = checkNetAnnotation;
            if (annotation == null) {
                annotation = Builder.class.getDeclaredMethod("q0").getAnnotation(CheckNet.class);
                checkNetAnnotation = annotation;
            }
            checkNetAdvice(builder, joinPoint, aspect, proceedingJoinPoint, (CheckNet) annotation);
        }

        /**
         * 安装程序
         */
        @Permissions("android.permission.REQUEST_INSTALL_PACKAGES")
        private void w0() {
            try {
                // Same pattern as q0, with an InstallProceed closure, so the permission advice
                // decides whether startInstallActivity runs; failures are thrown on unchecked.
                JoinPoint joinPoint = Factory.makeJP(installStaticPart, this, this);
                PermissionsAspect aspect = PermissionsAspect.aspectOf();
                Object[] state = {this, joinPoint};
                ProceedingJoinPoint proceedingJoinPoint = new InstallProceed(state).linkClosureAndJoinPoint(69648);
                Annotation annotation = installPermissionAnnotation;
                if (annotation == null) {
                    annotation = Builder.class.getDeclaredMethod("w0").getAnnotation(Permissions.class);
                    installPermissionAnnotation = annotation;
                }
                aspect.aroundJoinPoint(proceedingJoinPoint, (Permissions) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static final void startInstallActivity(Builder builder, JoinPoint joinPoint) {
            // Launches the installer with a fresh intent built from apkFile.
            builder.getContext().startActivity(builder.createInstallIntent());
        }

        /**
         * 创建安装意图
         */
        private Intent createInstallIntent() {
            // Points an ACTION_VIEW intent at apkFile with the package-archive MIME type.
            Intent installIntent = new Intent();
            installIntent.setAction(Intent.ACTION_VIEW);
            Uri data;
            // 给这个 intent 设置类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 如果在 Android7.0 以上，需要通过 Uri.FileProvider 在给予一个临时访问权限
                data = FileProvider.getUriForFile(getContext(), AppUtils.getPackageName() + ".provider", apkFile);
                // The grants let the installer open the content URI; the authority has to match a
                // FileProvider declared as the package name plus .provider.
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                // Older versions accept a plain file URI.
                data = Uri.fromFile(apkFile);
            }
            installIntent.setDataAndType(data, "application/vnd.android.package-archive");
            // NEW_TASK lets the intent start from a non-activity context, including through the
            // notification's PendingIntent.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return installIntent;
        }

        // 不声明受检异常而抛出原异常
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because of generic erasure the cast does nothing at run time, so the original
            // throwable is thrown as is; callers write throw rethrow(...) only to satisfy flow
            // analysis.
            throw (T) thrown;
        }
    }
}
