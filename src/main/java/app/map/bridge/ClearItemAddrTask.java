/*
 * Calls NABaseMap.C for one item address under the read side of the lock from NABaseMap.d, and
 * skips the call when NABaseMap.k reports true for that address.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class ClearItemAddrTask implements Runnable {
    public final NABaseMap map;
    public final long addr;
    public ClearItemAddrTask(NABaseMap map, long addr) {
        this.map = map;
        this.addr = addr;
    }
    @Override
    public void run() {
        boolean lockAcquired = false;
        try {
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            // Both tests must pass. If the lock is not taken within 2000 ms, or k returns true,
            // nothing is done.
            if (lockAcquired && !NABaseMap.k(this.map, this.addr)) {
                NABaseMap.C(this.map, NABaseMap.x(this.map), this.addr);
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
