/* Stand-in for the Baidu map engine's NABaseMap (com.baidu.platform.comjni.map.basemap): the native map
 * engine is not rebuilt here. Only what app.util2.StringUtils calls: the engine's read/write lock through
 * the SDK's own accessor d(map) (the SDK ships obfuscated; d is its name there). */
package com.baidu.platform.comjni.map.basemap;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NABaseMap {

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    public static ReadWriteLock d(NABaseMap map) {
        return map.lock;
    }
}
