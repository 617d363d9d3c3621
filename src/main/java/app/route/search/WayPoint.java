/*
 * Pairs an optional name with a coordinate for use as an intermediate route point.
 */
package app.route.search;

import app.map.sdk.geo.GeoPoint;

public class WayPoint {
    private GeoPoint point;
    private String name;

    public GeoPoint getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public WayPoint setPoint(GeoPoint point) {
        // Only a non-null point can be set, but point starts null, so getPoint still returns null
        // if setPoint was never called.
        if (point == null) {
            throw new IllegalStateException("BDMapSDKException: The latitude and longitude of the waypoint cannot be null");
        }
        this.point = point;
        return this;
    }

    public WayPoint setName(String name) {
        this.name = name;
        return this;
    }
}
