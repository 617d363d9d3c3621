/*
 * Calls NABaseMap.i with a flag for the map as a whole, with no item address or bundle involved.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class SetItemFlagTask implements Runnable {
    public final NABaseMap map;
    public final boolean flag;
    public SetItemFlagTask(NABaseMap map, boolean flag) {
        this.map = map;
        this.flag = flag;
    }
    @Override
    public void run() {
        if (!NABaseMap.P(this.map)) {
            return;
        }
        boolean lockAcquired = false;
        try {
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            // Unlike most tasks here, this one also skips the call when NABaseMap.x returns 0. x
            // is read twice, once for the test and once for the argument.
            if (lockAcquired && NABaseMap.x(this.map) != 0) {
                NABaseMap.i(this.map, NABaseMap.x(this.map), this.flag);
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
