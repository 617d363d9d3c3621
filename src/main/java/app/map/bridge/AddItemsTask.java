/*
 * Passes a whole array of item bundles and an index, both unchanged, to nativeAddOverlayItems in a
 * single native call, under the read side of the lock from NABaseMap.d.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class AddItemsTask implements Runnable {
    public final NABaseMap map;
    public final android.os.Bundle[] bundles;
    public final int index;
    public AddItemsTask(NABaseMap map, android.os.Bundle[] bundles, int index) {
        this.map = map;
        this.bundles = bundles;
        this.index = index;
    }
    @Override
    public void run() {
        // Returns before any lock wait when NABaseMap.P(map) is false.
        if (!NABaseMap.P(this.map)) {
            return;
        }
        boolean lockAcquired = false;
        try {
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            if (lockAcquired) {
                this.map.nativeAddOverlayItems(NABaseMap.x(this.map), this.bundles, this.index);
            }
        } catch (Exception exc) {
            // failures are ignored; the lock is released below
        } finally {
            // Only a lock that was actually taken is released, so a timeout leaves nothing to
            // undo.
            if (lockAcquired) {
                StringUtils.unlockReadLock(this.map);
            }
        }
    }
}
