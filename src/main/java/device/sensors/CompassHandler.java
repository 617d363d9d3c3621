/*
 * Starts and stops sensor listening for a VCompass on the handler's thread: what 1 registers its
 * listener and what 2 unregisters it. A null payload is ignored.
 */
package device.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

import com.baidu.vi.VCompass;

import java.util.List;

public final class CompassHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        VCompass compass = (VCompass) msg.obj;
        if (compass == null) {
            return;
        }
        switch (msg.what) {

        case 1: {
            Context context = AppContext.getContext();
            // The SensorManager is fetched from AppContext only when d(compass) is null and is
            // then passed to e; the next line relies on d(compass) being non-null afterwards.
            if (VCompass.d(compass) == null) {
                VCompass.e(compass, (SensorManager) context
                        .getSystemService(Context.SENSOR_SERVICE));
            }
            // Only the first sensor of type 3 is used, at game delay; if the list is empty,
            // nothing is registered.
            List<Sensor> list = VCompass.d(compass).getSensorList(3);
            if (list.size() > 0) {
                Sensor s = list.get(0);
                VCompass.d(compass).registerListener(VCompass.g(compass), s,
                        SensorManager.SENSOR_DELAY_GAME);
            }
            break;
        }

        case 2: {
            VCompass.d(compass).unregisterListener(VCompass.g(compass));
            break;
        }
        }
    }    
}
