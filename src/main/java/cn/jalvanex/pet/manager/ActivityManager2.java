/*
 * Tracks the app's live Activities through the lifecycle callbacks it registers in init.
 * onActivityCreated appends to the list and onActivityDestroyed removes from it. The top Activity
 * follows the latest create or resume and falls back to the newest remaining entry. Finish calls
 * walk a copy of the list and finish matching Activities that are not already finishing. Nothing
 * is tracked until init has run with the Application.
 */
package cn.jalvanex.pet.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 *    desc   : Activity 管理类
 *
 * Keeps every living Activity of the app in creation order, through the Application's lifecycle
 * callbacks, so any code can find the top Activity or finish Activities by class.
 */
public final class ActivityManager2 implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ActivityManager2 sInstance;

    /** Activity 存放集合（按创建顺序） */
    private final List<Activity> mActivityList = new ArrayList<>();

    /** 应用生命周期回调 */
    private Application mApplication;
    /** 栈顶的 Activity 对象（最近一次创建或获得焦点的） */
    private Activity mTopActivity;

    private ActivityManager2() {}

    public static ActivityManager2 getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManager2.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManager2();
                }
            }
        }
        return sInstance;
    }

    /**
     * Registers the callbacks on the application. A second call with another application (a new
     * process, or a new test) forgets what the previous one held.
     */
    public void init(Application application) {
        // Calling init again with the same application does nothing, so the callbacks are never
        // registered twice.
        if (mApplication == application) {
            return;
        }
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mActivityList.clear();
        mTopActivity = null;
        mApplication = application;
        mApplication.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 获取 Application 对象
     */
    public Application getApplication() {
        return mApplication;
    }

    /**
     * 获取栈顶的 Activity
     */
    @Nullable
    public Activity getTopActivity() {
        if (mTopActivity != null) {
            return mTopActivity;
        }
        // Used when mTopActivity is null, for example when init ran after Activities were already
        // open and only later ones were added.
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * 销毁指定类型的 Activity（该类型的全部实例）
     */
    public void finishActivity(Class<? extends Activity> clazz) {
        if (clazz == null) {
            return;
        }
        // Walks a copy, so a callback that changes mActivityList during the walk cannot break the
        // loop.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            // The class must match exactly: subclasses of clazz are not finished.
            if (!activity.getClass().equals(clazz)) {
                continue;
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 销毁所有的 Activity，除这些类型之外
     */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... classArray) {
        // With no classes given, keep is empty and every Activity is finished; exit relies on
        // this.
        List<Class<? extends Activity>> keep = Arrays.asList(classArray);
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (keep.contains(activity.getClass())) {
                continue;
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：销毁所有的 Activity
     */
    public void exit() {
        finishAllActivities();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Timber.i("%s - onCreate", activity.getClass().getSimpleName());
        // Removing first means an Activity created twice is never listed twice and moves to the
        // end.
        mActivityList.remove(activity);
        mActivityList.add(activity);
        mTopActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Timber.i("%s - onStart", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Timber.i("%s - onResume", activity.getClass().getSimpleName());
        // A resumed Activity becomes the top even if a newer one exists in the list, so returning
        // to an older screen makes it the top again.
        mTopActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Timber.i("%s - onPause", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Timber.i("%s - onStop", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Timber.i("%s - onSaveInstanceState", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Timber.i("%s - onDestroy", activity.getClass().getSimpleName());
        mActivityList.remove(activity);
        if (mTopActivity == activity) {
            // The most recently created of the remaining Activities becomes the top one.
            mTopActivity = mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }
}
