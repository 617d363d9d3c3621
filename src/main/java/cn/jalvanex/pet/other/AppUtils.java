/*
 * Answers app-wide questions (debug flag, channel, package name, version code, toast style) from
 * the Application that ActivityManager2 holds. Without that Application, isDebug gives false and
 * getPackageName the fixed default, while the channel and version code come from DensityUtil2 with
 * whatever the manager returns.
 */
package cn.jalvanex.pet.other;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.util.DensityUtil2;
import cn.jalvanex.pet.manager.ActivityManager2;

import com.hjq.toast.config.IToastStyle;

/**
 *    desc   : App 配置管理类
 *
 * Values are read from the running application (set up by ActivityManager2.init in
 * AppApplication.initSdks), so call them after that.
 */
public final class AppUtils {

    /** 应用包名（没有 Application 对象时使用） */
    private static final String DEFAULT_PACKAGE_NAME = "cn.jalvanex.pet";

    private AppUtils() {}

    /**
     * 当前是否为 Debug 模式（应用可调试）
     */
    public static boolean isDebug() {
        // Reads FLAG_DEBUGGABLE from the running app's info rather than a build constant, and is
        // false until an Application is known.
        Application application = ActivityManager2.getInstance().getApplication();
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 获取当前应用的渠道名（清单中 UMENG_CHANNEL 的 meta-data）
     */
    public static String getChannel() {
        return DensityUtil2.getChannelName(ActivityManager2.getInstance().getApplication());
    }

    /**
     * 获取当前应用的包名
     */
    public static String getPackageName() {
        Application application = ActivityManager2.getInstance().getApplication();
        // Falls back to the fixed name only while no Application is set.
        return application != null ? application.getPackageName() : DEFAULT_PACKAGE_NAME;
    }

    /**
     * 获取当前应用的版本码
     */
    public static int getVersionCode() {
        return DensityUtil2.getVersionCode(ActivityManager2.getInstance().getApplication());
    }

    /**
     * 获取吐司的样式
     */
    public static IToastStyle<?> getToastStyle() {
        // Returns a new ToastConfig on each call.
        return new ToastConfig();
    }
}
