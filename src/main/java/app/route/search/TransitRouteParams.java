/*
 * Extends the base route parameters with transit-specific fields: raw start and end coordinates,
 * sorting, paging, distance, radius, limit, a remark and traffic settings. Every setter returns
 * this, and the inherited setters are overridden only to narrow their return type, so a chain can
 * mix base and transit setters and still reach the transit ones. The plain coordinate fields are
 * stored apart from the inherited GeoPoint start and end points, and nothing here keeps the two in
 * step. Unset numeric fields read as zero and trafficEnabled reads as false.
 */
package app.route.search;

import org.json.JSONArray;

import app.map.sdk.geo.GeoPoint;

public class TransitRouteParams extends RouteSearchParams {
    /**
     * These default to 0.0, which is itself a valid coordinate, so the getters cannot show whether
     * a value was ever set.
     */
    public double startLng;
    public double startLat;
    public double endLng;
    public double endLat;
    public int sortType;
    /**
     * Paging values are stored as given with no range checks, so zero or negative numbers pass
     * through unchanged.
     */
    public int pageIndex;
    public int pageSize;
    public int pageOffset;//偏移量
    public String remark;
    public double distance;
    public int radiusMeters;
    public int limit;
    public boolean trafficEnabled;
    public int trafficMode;

    public double getEndLng() {
        return endLng;
    }

    public double getStartLng() {
        return startLng;
    }

    public TransitRouteParams setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public TransitRouteParams setDistance(double distance) {
        this.distance = distance;
        return this;
    }

    public TransitRouteParams setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    public TransitRouteParams setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
        return this;
    }

    public TransitRouteParams setStartLat(double startLat) {
        this.startLat = startLat;
        return this;
    }

    public TransitRouteParams setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
        return this;
    }

    public TransitRouteParams setEndLat(double endLat) {
        this.endLat = endLat;
        return this;
    }

    public TransitRouteParams setRadiusMeters(int radiusMeters) {
        this.radiusMeters = radiusMeters;
        return this;
    }

    @Override
    public TransitRouteParams setStrategy(RouteStrategy strategy) {
        // The cast succeeds because the base setter returns this, which is a TransitRouteParams
        // instance.
        return (TransitRouteParams) super.setStrategy(strategy);
    }

    public TransitRouteParams setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public TransitRouteParams setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public TransitRouteParams setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public TransitRouteParams setTrafficMode(int trafficMode) {
        this.trafficMode = trafficMode;
        return this;
    }

    @Override
    public TransitRouteParams setViaList(WayPointList viaList) {
        // The base method returns null for a null list, and casting null succeeds, so this
        // override also returns null in that case.
        return (TransitRouteParams) super.setViaList(viaList);
    }

    public TransitRouteParams setEndLng(double endLng) {
        this.endLng = endLng;
        return this;
    }

    public TransitRouteParams setStartLng(double startLng) {
        this.startLng = startLng;
        return this;
    }

    @Override
    public String getKeyword() {
        return super.getKeyword();
    }

    @Override
    public GeoPoint getEndPoint() {
        return super.getEndPoint();
    }

    @Override
    public String getStrategyName() {
        return super.getStrategyName();
    }

    @Override
    public JSONArray buildViaJson() {
        return super.buildViaJson();
    }

    @Override
    public TransitRouteParams setKeyword(String keyword) {
        return (TransitRouteParams) super.setKeyword(keyword);
    }

    @Override
    public TransitRouteParams setEndPoint(GeoPoint endPoint) {
        return (TransitRouteParams) super.setEndPoint(endPoint);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public double getDistance() {
        return distance;
    }

    public int getSortType() {
        return sortType;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public double getStartLat() {
        return startLat;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public double getEndLat() {
        return endLat;
    }

    public int getRadiusMeters() {
        return radiusMeters;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRemark() {
        return remark;
    }

    public int getLimit() {
        return limit;
    }

    public int getTrafficMode() {
        return trafficMode;
    }
}
