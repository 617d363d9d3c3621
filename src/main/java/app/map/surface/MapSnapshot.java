/*
 * Pairs a fresh MapParams with start and end times of 0 and an empty tag.
 */
package app.map.surface;

public class MapSnapshot {
    public MapParams settings;
    public long startTime;
    public long endTime;
    public String tag;

    public MapSnapshot() {
        this.settings = new MapParams();
        this.startTime = 0L;
        this.endTime = 0L;
        this.tag = "";
    }
}
