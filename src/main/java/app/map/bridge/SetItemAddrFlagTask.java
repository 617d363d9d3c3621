/*
 * Calls NABaseMap.y with one item address and a flag while holding the read side of the lock from
 * NABaseMap.d, unless NABaseMap.k is true for that address.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class SetItemAddrFlagTask implements Runnable {
    public final NABaseMap map;
    public final long addr;
    public final boolean flag;
    public SetItemAddrFlagTask(NABaseMap map, long addr, boolean flag) {
        this.map = map;
        this.addr = addr;
        this.flag = flag;
    }
    @Override
    public void run() {
        boolean lockAcquired = false;
        try {
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            // A wait that times out at 2000 ms and a true k result both end the task silently,
            // with no call made.
            if (lockAcquired && !NABaseMap.k(this.map, this.addr)) {
                NABaseMap.y(this.map, NABaseMap.x(this.map), this.addr, this.flag);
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
