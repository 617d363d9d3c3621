/* Stand-in for the AMap location SDK (com.amap.api.location): AMapLocation, an android.location.Location
 * with AMap's error code and message and the address fields the app reads (city, district). */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "";
    String city = "";
    String district = "";

    /**
     * Package-private here, so only AMapLocationClient can build one, whereas the SDK's
     * constructors are public.
     */
    AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation(Location location) {
        super(location);
    }

    /** 0 when a location was found; otherwise the reason none was (see AMapLocationClient). */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
