/*
 * Runs one native step on an NABaseMap for a given handle and refresh flag, but only while holding
 * that map's read lock. The step runs only when the lock is won and NABaseMap.k returns false for
 * the handle. Every exit path that took the lock passes the map to StringUtils.unlockReadLock.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class MapReadLockTask implements Runnable {
    public final NABaseMap map;
    public final long nativeHandle;
    public final boolean refresh;

    public MapReadLockTask(NABaseMap map, long nativeHandle, boolean refresh) {
        this.map = map;
        this.nativeHandle = nativeHandle;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        boolean locked = false;
        try {
            // Waits at most 2000 ms, and if the lock is not won, nothing runs and nothing is
            // unlocked. An interrupt during the wait lands in the Exception branch with locked
            // still false.
            locked = NABaseMap.d(this.map).readLock().tryLock(2000L, TimeUnit.MILLISECONDS);
            if (locked && !NABaseMap.k(this.map, this.nativeHandle)) {
                NABaseMap map = this.map;
                NABaseMap.g(map, NABaseMap.x(map), this.nativeHandle, this.refresh);
            }
        } catch (Exception e) {
            // Exceptions are swallowed after the unlock, while Errors are rethrown.
            if (locked) {
                StringUtils.unlockReadLock(this.map);
            }
            return;
        } catch (Throwable th) {
            if (locked) {
                StringUtils.unlockReadLock(this.map);
            }
            throw th;
        }
        if (locked) {
            StringUtils.unlockReadLock(this.map);
        }
    }
}
