/*
 * Collects the inputs of a route search (region, start and end points, keyword, optional waypoints
 * and a strategy) through setters that return the same object for chaining. Two methods turn
 * stored values into request-ready form: getStrategyName maps the enum to its text, and
 * buildViaJson converts the waypoint list into a JSON array, first converting coordinates when the
 * SDK is set to GCJ02.
 */
package app.route.search;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.map.sdk.CoordType;
import app.map.sdk.SdkSettings;
import app.map.sdk.geo.GeoPoint;
import app.map.util.coord.convert.CoordTransform;

/**
 * 路线规划检索基本参数
 */
public class RouteSearchParams {
    public String region;
    public GeoPoint startPoint;
    public GeoPoint endPoint;
    public String keyword;
    public WayPointList viaList;
    /**
     * Defaults to DEFAULT; setStrategy accepts null, which getStrategyName would then reject.
     */
    public RouteStrategy strategy = RouteStrategy.DEFAULT;

    public enum RouteStrategy {
        BLK,
        TIME,
        DIS,
        FEE,
        HIGHWAY,
        DEFAULT,
    }

    public RouteSearchParams setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public RouteSearchParams setEndPoint(GeoPoint endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public GeoPoint getEndPoint() {
        return endPoint;
    }

    /**
     * 获取算路策略对应的字符串。
     */
    public String getStrategyName() {
        // Each case returns the constant's own name, e.g. FEE gives "FEE"; a null strategy makes
        // the switch throw NullPointerException.
        switch (strategy) {
            case BLK:
                return "BLK";
            case TIME:
                /** 时间最短 */
                return "TIME";
            case DIS:
                /** 距离最短 */
                return "DIS";
            case FEE:
                /** 最少收费  */
                return "FEE";
            case HIGHWAY:
                /** 大路优先 */
                return "HIGHWAY";
            case DEFAULT:
            default:
                return "DEFAULT";
        }
    }

    public String getRegion() {
        return region;
    }

    public GeoPoint getStartPoint() {
        return startPoint;
    }

    /**
     * 构造并获取 via json.
     */
    public JSONArray buildViaJson() {
        // Returns null rather than an empty array when there is no list or it has no entries; an
        // array whose entries were all skipped is still returned, empty.
        if(this.viaList == null){
            return null;
        }
        JSONArray array = null;
        List<WayPoint> waylist = this.viaList.getWaypoints();
        if (waylist == null || waylist.size() == 0) {
            return null;
        }
        array = new JSONArray();
        for (int i = 0; i < waylist.size(); i++) {
            WayPoint info = waylist.get(i);
            if (info == null) {
                continue;
            }
            JSONObject object = new JSONObject();
            try {
                if (!TextUtils.isEmpty(info.getName())) {
                    object.put("name", info.getName());
                }
                GeoPoint geoPoint = info.getPoint();
                // An entry is added only when it has a point; for [null, a WayPoint without a
                // point, a WayPoint named "A" with a point], the result holds one object with
                // name, lng and lat.
                if (geoPoint != null) {
                    // 坐标类型为 GCJ02 时进行转换
                    if (SdkSettings.getCoordType() == CoordType.GCJ02) {
                        geoPoint = CoordTransform.fromGcj02(geoPoint);
                    }
                    object.put("lng", geoPoint.lng);
                    object.put("lat", geoPoint.lat);

                    array.put(object);
                }
            } catch (JSONException e) {
                // A failed put drops only this entry, because array.put comes last; the loop
                // continues with the next waypoint.
                e.printStackTrace();
            }
        }
        return array;
    }

    public RouteSearchParams setStrategy(RouteStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public RouteSearchParams setViaList(WayPointList viaList) {
        // A null list leaves viaList unchanged and returns null instead of this, so a chained call
        // after it would throw NullPointerException.
        if (viaList == null) {
            return null;
        }
        this.viaList = viaList;
        return this;
    }

    public RouteSearchParams setRegion(String region) {
        this.region = region;
        return this;
    }

    public RouteSearchParams setStartPoint(GeoPoint startPoint) {
        this.startPoint = startPoint;
        return this;
    }
}
