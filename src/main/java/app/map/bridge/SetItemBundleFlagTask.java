/*
 * Hands a bundle and a flag to NABaseMap.h under the read side of the lock from NABaseMap.d.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class SetItemBundleFlagTask implements Runnable {
    public final NABaseMap map;
    public final android.os.Bundle bundle;
    public final boolean flag;
    public SetItemBundleFlagTask(NABaseMap map, android.os.Bundle bundle, boolean flag) {
        this.map = map;
        this.bundle = bundle;
        this.flag = flag;
    }
    @Override
    public void run() {
        boolean lockAcquired = false;
        try {
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            // The address to test is read from the bundle key itemaddr and defaults to 0 when that
            // key is absent. A null bundle skips the test and goes to h unchanged.
            if (lockAcquired && (this.bundle == null ||
                !NABaseMap.k(this.map, this.bundle.getLong("itemaddr", 0)))) {
                NABaseMap.h(this.map, NABaseMap.x(this.map), this.bundle, this.flag);
            }
        } catch (Exception exc) {
            // failures are ignored; the lock is released below
        } finally {
            // Released only if it was taken.
            if (lockAcquired) {
                StringUtils.unlockReadLock(this.map);
            }
        }
    }
}
