/*
 * Mutable holder of map settings that callers read and write directly through public fields; the
 * constructor gives defaults to only some of them.
 */
package app.map.surface;

import app.route.engine.model.MapLayerOptions;

public class MapParams {
    /**
     * The fields from width through language are not set by the constructor, so numbers start at
     * 0, enableTraffic at false and strings at null. The later strings start empty instead.
     */
    public int width;
    public int height;
    public int count;
    public String host;
    public String version;
    public String sceneId;
    public boolean enableTraffic;
    public String styleId;
    public float zoomScale;
    public double longitude;
    public double latitude;
    public String stylePath;
    public int tileSize;
    public int levelMin;
    public int levelMax;
    public String styleName;
    public String language;
    public int lastModeId;
    public int layerId;
    public int mode;
    public String name;
    public int rotation;
    public int fontSize;
    public String path;
    public MapLayerOptions layerOptions;
    public int flags;
    public int density;
    public int retryCount;
    public String title;
    public String subtitle;
    public String label;
    public int sortOrder;
    public double tiltAngle;
    public String description;
    public int bufferWidth;
    public int bufferHeight;
    public int bufferDepth;
    public String url;
    public int dpi;
    public String userIdText;
    public String token;
    public int userId;
    public boolean debugEnabled;

    public MapParams() {
        // These three ids are the only fields that start negative, at -1.
        this.lastModeId = -1;
        this.layerId = -1;
        this.mode = -1;
        this.name = "";
        this.rotation = 0;
        // fontSize is the only field with a positive default, 26.
        this.fontSize = 26;
        this.path = "";
        // Each instance gets its own MapLayerOptions, so changing the options of one params object
        // leaves every other one unchanged.
        this.layerOptions = new MapLayerOptions();
        this.flags = 0;
        this.density = 0;
        this.retryCount = 0;
        this.title = "";
        this.subtitle = "";
        this.label = "";
        this.sortOrder = 0;
        this.tiltAngle = 0.0;
        this.description = "";
        this.bufferWidth = 0;
        this.bufferHeight = 0;
        this.bufferDepth = 0;
        this.url = "";
        this.dpi = 0;
        this.userIdText = "";
        this.token = "";
        this.userId = 0;
        this.debugEnabled = false;
    }
}
