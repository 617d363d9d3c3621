/*
 * Removes a batch of item bundles, one native call at a time, while holding the read side of the
 * lock from NABaseMap.d for the whole batch.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class RemoveItemsTask implements Runnable {
    public final NABaseMap map;
    public final android.os.Bundle[] bundles;
    public RemoveItemsTask(NABaseMap map, android.os.Bundle[] bundles) {
        this.map = map;
        this.bundles = bundles;
    }
    @Override
    public void run() {
        if (!NABaseMap.P(this.map)) {
            return;
        }
        boolean lockAcquired = false;
        try {
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            if (lockAcquired) {
                for (android.os.Bundle bundle : this.bundles) {
                    // Checked again before each bundle. With three bundles and NABaseMap.R turning
                    // true after the first, only the first bundle is removed, and the return still
                    // runs the finally block, so the lock is released.
                    if (NABaseMap.R(this.map)) {
                        return;
                    }
                    this.map.nativeRemoveOneOverlayItem(NABaseMap.x(this.map), bundle);
                }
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
