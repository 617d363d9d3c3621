/*
 * Copies a NetworkInfo's type name, type and connection state into plain fields, mapping the state
 * to the numeric codes noted on the state field.
 */
package device.sensors;

import android.net.NetworkInfo;

public class NetworkState {
    public String typeName;
    public int type;
    // 2 = connected, 1 = connecting, 0 = any other state
    public int state;

    public NetworkState(NetworkInfo info) {
        typeName = info.getTypeName();
        type = info.getType();

        switch (info.getState()) {
        case CONNECTED:
            state = 2;
            break;
        case CONNECTING:
            state = 1;
            break;
        default:
            state = 0;
            break;
        }
    }
}
