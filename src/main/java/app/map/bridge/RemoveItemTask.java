/*
 * Passes one item bundle, with the value of NABaseMap.x, to nativeRemoveOneOverlayItem once
 * NABaseMap.P holds and the read side of the lock from NABaseMap.d is taken.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class RemoveItemTask implements Runnable {
    public final NABaseMap map;
    public final android.os.Bundle bundle;
    public RemoveItemTask(NABaseMap map, android.os.Bundle bundle) {
        this.map = map;
        this.bundle = bundle;
    }
    @Override
    public void run() {
        if (!NABaseMap.P(this.map)) {
            return;
        }
        boolean lockAcquired = false;
        try {
            // The wait is bounded at 2000 ms and the removal is dropped on a timeout. An exception
            // from the native call is swallowed after the lock is released.
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            if (lockAcquired) {
                this.map.nativeRemoveOneOverlayItem(NABaseMap.x(this.map), this.bundle);
            }
        } catch (Exception exc) {
            // failures are ignored; the lock is released below
        } finally {
            if (lockAcquired) {
                StringUtils.unlockReadLock(this.map);
            }
        }
    }
}
