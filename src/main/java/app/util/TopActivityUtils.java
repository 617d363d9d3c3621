package app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 获取当前可用的部件
 */

public class TopActivityUtils {
    //获取当前可用的部件
    public static String getTopActivityName(final Context cx) {
        // Returns null when no ActivityManager is available. Otherwise only the single top task is
        // asked for, and null is returned when there is none or it has no top activity.
        String topActivityName = null;
        final ActivityManager activityManager = (ActivityManager) cx.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
                    .getRunningTasks(1);
            if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
                final ComponentName topActivity = runningTaskInfos.get(0).topActivity;
                if (topActivity != null) {
                    topActivityName = topActivity.getClassName();
                }
            }
        }
        return topActivityName;
    }
}
