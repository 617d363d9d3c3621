/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): which ICacheManager the video managers use
   for play-while-caching. */
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    private static Class<? extends ICacheManager> sICacheClass;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sICacheClass = cacheManager;
    }

    /**
     * A new instance of the registered class, or null when none is registered (then the url is
     * played directly).
     */
    public static ICacheManager getCacheManager() {
        // With no class registered this gives null, so the url is opened directly. The library
        // instead falls back to its own proxy cache manager.
        if (sICacheClass == null) {
            return null;
        }
        try {
            return sICacheClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create cache manager " + sICacheClass.getName(), e);
        }
    }
}
