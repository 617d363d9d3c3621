/*
 * Spots a second click soon after the first, for example a press twice to exit, by keeping the
 * time of the last unpaired click in one static field shared by all callers.
 */
package cn.jalvanex.pet.other;

import android.os.SystemClock;

/**
 *    desc   : 防双击判断工具类
 */
public final class DoubleClickHelper {

    /** 双击的间隔时长（毫秒） */
    private static final long DOUBLE_CLICK_TIME = 1500;

    /** 上一次点击的时间，0 代表还没有点击过 */
    private static long sLastClickTime;

    private DoubleClickHelper() {}

    /**
     * 是否在短时间内进行了双击操作（本次点击与上一次点击的间隔小于 1.5 秒）
     */
    public static boolean isOnDoubleClick() {
        // uptimeMillis does not move when the wall clock is changed, so the interval cannot be
        // skewed by clock adjustments.
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = sLastClickTime != 0 && now - sLastClickTime < DOUBLE_CLICK_TIME;
        // A double click is used up, so a third click starts a new pair.
        sLastClickTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
