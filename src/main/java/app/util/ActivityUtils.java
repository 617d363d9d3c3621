/*
 * Decides whether a Context still belongs to a live Activity: an Activity, or a ContextWrapper
 * whose direct base is an Activity, counts as active only while it is neither finishing nor
 * destroyed, and any other Context is treated as active.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {
	/**
	 * Context是否为存活状态
	 */
	public static boolean isContextActive(Context context) {
		if (context instanceof Activity) {
			Activity runningActivity = (Activity) context;
			return !isActivityFinished(runningActivity);
		} else if (context instanceof ContextWrapper) {
			// Only one level of wrapping is unwrapped; a base that is itself a wrapper around an
			// Activity falls through to true.
			Context baseContext = ((ContextWrapper) context).getBaseContext();
			if (baseContext instanceof Activity) {
				Activity runningActivity = (Activity) baseContext;
				return !isActivityFinished(runningActivity);
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * 判断Activity是否已结束
	 * @param activity activity
	 * @return 为空、正在结束或已销毁时返回true
	 */
	private static boolean isActivityFinished(Activity activity) {
		if (activity == null) {
			return true;
		}
		if (activity.isFinishing() || activity.isDestroyed()) {
			return true;
		} else {
			return false;
		}
	}
}
