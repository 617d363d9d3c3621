/*
 * Runs GPS commands for a VGps on the handler's thread: what 2 subscribes its status and location
 * listeners to the GPS provider, what 3 removes them, and what 1 sends an all-zero update when
 * h(gps) is below a().
 */
package device.sensors;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;

import com.baidu.vi.VGps;

public final class GpsHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        VGps gps = (VGps) msg.obj;
        if (gps == null) {
            return;
        }
        switch (msg.what) {

        case 1: {
            if (VGps.h(gps) < VGps.a()) {
                gps.updateGps(0, 0, 0, 0, 0, 0);
            }
            break;
        }
        case 2: {
            Context context = AppContext.getContext();
            // If no context has been set in AppContext, the start command does nothing.
            if (context == null) {
                return;
            }
            VGps.e(gps, (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE));
            VGps.d(gps).addGpsStatusListener(
                    VGps.j(gps));
            // A minimum time of 0 and a minimum distance of 0 ask for every update the GPS
            // provider delivers.
            VGps.d(gps).requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f,
                    VGps.k(gps));
            break;
        }
        case 3: {
            if (VGps.d(gps) != null) {
                VGps.d(gps).removeGpsStatusListener(
                        VGps.j(gps));
                VGps.d(gps).removeUpdates(
                        VGps.k(gps));
            }
            break;
        }
        }
    }
}
