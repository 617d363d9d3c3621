/*
 * Hands a bundle to NABaseMap.m under the read side of the lock from NABaseMap.d, after first
 * testing with NABaseMap.k the address the bundle stores under the key itemaddr.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class ItemBundleUpdateTask implements Runnable {
    public final NABaseMap map;
    public final android.os.Bundle bundle;
    public ItemBundleUpdateTask(NABaseMap map, android.os.Bundle bundle) {
        this.map = map;
        this.bundle = bundle;
    }
    @Override
    public void run() {
        boolean lockAcquired = false;
        try {
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            // A null bundle skips the address test and is passed on as it is. A bundle with no
            // itemaddr key is tested as address 0.
            if (lockAcquired && (this.bundle == null ||
                !NABaseMap.k(this.map, this.bundle.getLong("itemaddr", 0)))) {
                NABaseMap.m(this.map, NABaseMap.x(this.map), this.bundle);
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
