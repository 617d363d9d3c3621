/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): what a player manager is asked to open. */
package com.shuyu.gsyvideoplayer.model;

import java.io.File;
import java.util.Map;

public class GSYModel {

    private String url;

    private File cachePath;

    private Map<String, String> mapHeadData;

    private float speed = 1;

    private boolean looping;

    private boolean isCache;

    private String overrideExtension;

    public GSYModel(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean isCache, File cachePath, String overrideExtension) {
        this.url = url;
        this.mapHeadData = mapHeadData;
        this.looping = loop;
        this.speed = speed;
        this.isCache = isCache;
        this.cachePath = cachePath;
        this.overrideExtension = overrideExtension;
    }

    public String getUrl() {
        return url;
    }

    public File getCachePath() {
        return cachePath;
    }

    public Map<String, String> getMapHeadData() {
        return mapHeadData;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isLooping() {
        return looping;
    }

    public boolean isCache() {
        return isCache;
    }

    public String getOverrideExtension() {
        return overrideExtension;
    }
}
