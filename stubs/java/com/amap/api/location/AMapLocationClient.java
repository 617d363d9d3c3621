/* Stand-in for the AMap location SDK (com.amap.api.location): AMapLocationClient. The real client mixes
 * GPS, Wi-Fi and cell data with AMap's location server; neither the device radios nor that server can be
 * had here. startLocation() answers the listener once, on the looper of the thread that made the client,
 * with the newest fix that android.location.LocationManager already holds (GPS and/or network, as the
 * mode allows), its city and district looked up with android.location.Geocoder when the option asks for
 * an address. With no fix it answers an AMapLocation whose error code says no location could be had
 * (12 no permission, 13 no fix, 14 no GPS fix in GPS-only mode, 15 mock location refused), which the
 * app's own error path handles. */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static final int LOCATION_SUCCESS = 0;
    private static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    private static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;
    private static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;
    private static final int ERROR_CODE_FAILURE_SIMULATION_LOCATION = 15;

    private final Context context;
    private final Handler handler;
    private AMapLocationListener locationListener;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener参数不能为null");
        }
        this.locationListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.locationOption = option == null ? new AMapLocationClientOption() : option.copy();
    }

    /**
     * The option's interval and once-only settings are never read: each call gives exactly one
     * callback and then stops, whereas the SDK keeps locating until told to stop.
     */
    public void startLocation() {
        final AMapLocationClientOption option = locationOption.copy();
        handler.post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = locate(option);
                AMapLocationListener listener = locationListener;
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    private AMapLocation locate(AMapLocationClientOption option) {
        boolean fine = isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!fine && !coarse) {
            return failure(ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限 (no location permission granted)");
        }

        List<String> providers = new ArrayList<>();
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving && fine) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }

        Location newest = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : providers) {
                Location fix;
                try {
                    // Only a cached fix is read and no updates are requested. On a device where
                    // nothing has located recently, the answer is error 13 or 14, where the SDK
                    // would start the radios itself.
                    fix = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    fix = null;
                }
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        }

        if (newest == null) {
            if (option.locationMode == AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                return failure(ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "GPS 定位失败：没有 GPS 位置 (no GPS fix on this device)");
            }
            return failure(ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败：没有 GPS、WIFI 和基站位置 (no location available on this device)");
        }
        if (!option.mockEnable && newest.isFromMockProvider()) {
            return failure(ERROR_CODE_FAILURE_SIMULATION_LOCATION, "模拟位置不被允许 (mock location refused by the option)");
        }

        AMapLocation location = new AMapLocation(newest);
        location.errorCode = LOCATION_SUCCESS;
        location.errorInfo = "success";
        if (option.needAddress) {
            fillAddress(location);
        }
        return location;
    }

    private void fillAddress(AMapLocation location) {
        // With no Geocoder the location still succeeds, but city and district stay "", whereas the
        // SDK fills them from its own server.
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
            location.city = city == null ? "" : city;
            location.district = address.getSubLocality() == null ? "" : address.getSubLocality();
        } catch (IOException | IllegalArgumentException e) {
            // No address: the location is still answered, with empty address fields.
        }
    }

    private boolean isGranted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private static AMapLocation failure(int errorCode, String errorInfo) {
        AMapLocation location = new AMapLocation("lbs");
        location.errorCode = errorCode;
        location.errorInfo = errorInfo;
        return location;
    }
}
