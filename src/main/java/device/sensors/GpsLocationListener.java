/*
 * Receives GPS location callbacks for a VGps and forwards them through updateGps. A real fix is
 * sent only while h(gps) is at least a(); an all-zero update is sent when the provider is disabled
 * or unavailable.
 */
package device.sensors;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.baidu.vi.VGps;

public class GpsLocationListener implements LocationListener {

    public final VGps gps;

    public GpsLocationListener(VGps gps) {
        this.gps = gps;
    }

    public void onLocationChanged(Location location) {
        if (location != null) {

            // Accuracy stays 0 when the fix does not report one.
            float accuracy = 0;
            if (location.hasAccuracy()) {
                accuracy = location.getAccuracy();
            }

            if (VGps.h(gps) >= VGps.a()) {
                // Speed is converted from metres per second to km/h, so 10 m/s is passed as 36.
                gps.updateGps(location.getLongitude(), location.getLatitude(),
                        (float) (location.getSpeed() * 3.6), location.getBearing(),
                        accuracy, VGps.h(gps));
            } else {
                VGps.i(gps);
            }
        }
    }

    public void onProviderDisabled(String provider) {
        gps.updateGps(0, 0, 0, 0, 0, 0);
    }

    public void onProviderEnabled(String provider) {

    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Only OUT_OF_SERVICE and TEMPORARILY_UNAVAILABLE clear the position; AVAILABLE leaves it
        // unchanged.
        if (status == LocationProvider.OUT_OF_SERVICE
                || status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
            gps.updateGps(0, 0, 0, 0, 0, 0);
        }
    }
}
