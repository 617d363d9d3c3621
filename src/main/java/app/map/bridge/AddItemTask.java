/*
 * Passes one item bundle, with the value of NABaseMap.x for the map, to nativeAddOneOverlayItem
 * while holding the read side of the lock from NABaseMap.d.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class AddItemTask implements Runnable {
    public final NABaseMap map;
    public final android.os.Bundle bundle;
    public AddItemTask(NABaseMap map, android.os.Bundle bundle) {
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
            // Waits at most 2000 ms. On a timeout or an interruption nothing is added, and no
            // error reaches the caller.
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            if (lockAcquired) {
                this.map.nativeAddOneOverlayItem(NABaseMap.x(this.map), this.bundle);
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
