/*
 * Forwards two item addresses, a flag and a bundle to NABaseMap.c under the read side of the lock
 * from NABaseMap.d.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class SetItemAddrBundleTask implements Runnable {
    public final NABaseMap map;
    public final long addr1;
    public final long addr2;
    public final boolean flag;
    public final android.os.Bundle bundle;
    public SetItemAddrBundleTask(NABaseMap map, long addr1, long addr2, boolean flag, android.os.Bundle bundle) {
        this.map = map;
        this.addr1 = addr1;
        this.addr2 = addr2;
        this.flag = flag;
        this.bundle = bundle;
    }
    @Override
    public void run() {
        boolean lockAcquired = false;
        try {
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            // Only addr1 is tested with NABaseMap.k. addr2 and the bundle are passed on without
            // any check, and a null bundle reaches c as it is.
            if (lockAcquired && !NABaseMap.k(this.map, this.addr1)) {
                NABaseMap.c(this.map, NABaseMap.x(this.map), this.addr1,
                    this.addr2, this.flag, this.bundle);
            }
        } catch (Exception exc) {
            // failures are ignored; the lock is released below
        } finally {
            // Released only when tryLock succeeded.
            if (lockAcquired) {
                StringUtils.unlockReadLock(this.map);
            }
        }
    }
}
