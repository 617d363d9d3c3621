/*
 * Forwards every received broadcast to VDeviceAPI.onNetworkStateChanged and ignores both the
 * intent and the context.
 */
package device.sensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.vi.VDeviceAPI;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        VDeviceAPI.onNetworkStateChanged();
    }
}
