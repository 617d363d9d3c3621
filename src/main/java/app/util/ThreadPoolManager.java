/*
 * Provides one process-wide cached thread pool. getInstance creates it lazily on first use and
 * execute hands tasks to it, so callers never create threads themselves.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *    desc   : 后台线程池（单例）
 */
public final class ThreadPoolManager {

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance. The second
     * check under the lock stops two threads from both creating one.
     */
    private static volatile ThreadPoolManager sInstance;

    private final ExecutorService mExecutor;

    private ThreadPoolManager() {
        mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {

            // Numbers threads from 1 in creation order. A cached pool makes a new thread only when
            // no idle one is free.
            private final AtomicInteger mCount = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "ThreadPoolManager-" + mCount.incrementAndGet());
                // 后台任务不阻止进程退出
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static ThreadPoolManager getInstance() {
        if (sInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 在后台线程执行任务
     */
    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
