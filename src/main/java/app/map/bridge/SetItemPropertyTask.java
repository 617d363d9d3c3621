/*
 * Passes a pair of key and value strings to NABaseMap.n after NABaseMap.P holds and the read side
 * of the lock from NABaseMap.d is taken within 2000 ms.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.util2.StringUtils;

import java.util.concurrent.TimeUnit;

public class SetItemPropertyTask implements Runnable {
    public final NABaseMap map;
    public final String key;
    public final String value;
    public SetItemPropertyTask(NABaseMap map, String key, String value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }
    @Override
    public void run() {
        if (!NABaseMap.P(this.map)) {
            return;
        }
        boolean lockAcquired = false;
        try {
            lockAcquired = NABaseMap.d(this.map).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            // Skipped when NABaseMap.x yields 0, so n is never called with a zero x value. The
            // strings themselves are not checked for null.
            if (lockAcquired && NABaseMap.x(this.map) != 0) {
                NABaseMap.n(this.map, NABaseMap.x(this.map), this.key, this.value);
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
