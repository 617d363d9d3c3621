/*
 * Wraps the waypoint list that buildViaJson reads; the caller's own list is kept, not copied.
 */
package app.route.search;

import java.util.List;

public class WayPointList {
    private List<WayPoint> waypoints;

    public WayPointList(List<WayPoint> waypoints) {
        // A null argument leaves waypoints null, and getWaypoints then returns null.
        if (waypoints == null) {
            return;
        }
        this.waypoints = waypoints;
    }

    public List<WayPoint> getWaypoints() {
        return waypoints;
    }
}
