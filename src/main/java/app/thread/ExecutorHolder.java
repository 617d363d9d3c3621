/*
 * Process-wide executors and a main-thread Handler, all built once when the class loads and shared
 * by every caller. Background work goes to the single-thread executor or the default pool.
 * postDelayed runs a task on the main looper after the given delay.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    private static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Single"));
    private static final ExecutorService fixedPool = Executors.newFixedThreadPool(4, new NamedThreadFactory("FixedPool"));
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService defaultPool = ThreadPoolFactory.newPool("DefaultPool");

    public static ExecutorService getSingleExecutor() {
        return singleExecutor;
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static ExecutorService getDefaultPool() {
        return defaultPool;
    }
}
