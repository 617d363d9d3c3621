/*
 * Records an item address by adding it to the collection from NABaseMap.B and then calling
 * NABaseMap.w, with both steps done while holding the write side of the lock from NABaseMap.d.
 */
package app.map.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import java.util.concurrent.TimeUnit;

public class TrackItemAddrTask implements Runnable {
    public final NABaseMap map;
    public final long addr;
    public TrackItemAddrTask(NABaseMap map, long addr) {
        this.map = map;
        this.addr = addr;
    }
    @Override
    public void run() {
        boolean lockAcquired = false;
        try {
            // Takes the write side, not the read side that every other task here uses, and
            // releases it directly rather than through StringUtils.
            lockAcquired = NABaseMap.d(this.map).writeLock().tryLock(2000, TimeUnit.MILLISECONDS);
            if (lockAcquired) {
                NABaseMap.B(this.map).add(this.addr);
                NABaseMap.w(this.map, NABaseMap.x(this.map), this.addr);
            }
        } catch (Exception exc) {
            // failures are ignored; the lock is released below
        } finally {
            if (lockAcquired) {
                NABaseMap.d(this.map).writeLock().unlock();
            }
        }
    }
}
