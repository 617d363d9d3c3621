/*
 * Calls NABaseMap.l with two item addresses under the read side of the lock from NABaseMap.d.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class SetItemAddrPairTask implements Runnable {
    public final NABaseMap map;
    public final long addr1;
    public final long addr2;
    public SetItemAddrPairTask(NABaseMap map, long addr1, long addr2) {
        this.map = map;
        this.addr1 = addr1;
        this.addr2 = addr2;
    }
    @Override
    public void run() {
        boolean lockAcquired = false;
        try {
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            // Evaluated in short-circuit order: addr2 is tested only if the lock was taken and
            // addr1 passed. A true k result for either address skips the call, so if k is false
            // for addr1 but true for addr2, l is not called.
            if (lockAcquired && !NABaseMap.k(this.map, this.addr1) &&
                !NABaseMap.k(this.map, this.addr2)) {
                NABaseMap.l(this.map, NABaseMap.x(this.map), this.addr1, this.addr2);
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
