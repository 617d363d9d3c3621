/*
 * Tracks GPS engine status for a VGps. A stop event sends an all-zero update, and each
 * satellite-status event counts the satellites used in the fix and passes that count to b.
 */
package device.sensors;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import com.baidu.vi.VGps;

import java.util.Iterator;

public class GpsStatusListener implements GpsStatus.Listener {

    public final VGps gps;

    public GpsStatusListener(VGps gps) {
        this.gps = gps;
    }

    public void onGpsStatusChanged(int event) {
        int numSattelites = 0;

        switch (event) {
        case GpsStatus.GPS_EVENT_FIRST_FIX:
            break;

        case GpsStatus.GPS_EVENT_STOPPED:
            gps.updateGps(0, 0, 0, 0, 0, 0);
            break;

        case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
            // While f(gps) is null, the GpsStatus from getGpsStatus(null) is passed to c; later
            // events pass f(gps) to getGpsStatus so that the same object is refilled.
            if (VGps.d(gps) != null) {
                if (VGps.f(gps) == null) {
                    VGps.c(
                            gps,
                            VGps.d(gps).getGpsStatus(
                                    null));
                } else {
                    VGps.d(gps).getGpsStatus(
                            VGps.f(gps));
                }
            }

            GpsStatus status = VGps.f(gps);
            Iterable<GpsSatellite> iterSatellites = status.getSatellites();
            Iterator<GpsSatellite> itrSat = iterSatellites.iterator();
            int count = 0;
            // Only satellites with usedInFix are counted; for example, 9 satellites in view with 5
            // used gives 5.
            while (itrSat.hasNext()) {
                GpsSatellite oSat = itrSat.next();
                if (oSat.usedInFix()) {
                    count++;
                }
            }
            numSattelites = count;
            // i is called only when the count is below a() while h(gps) is still at least a().
            if (numSattelites < VGps.a()) {
                if (VGps.h(gps) >= VGps.a()) {
                    VGps.i(gps);
                }
            }
            VGps.b(gps, numSattelites);
            break;
        }
    }
}
