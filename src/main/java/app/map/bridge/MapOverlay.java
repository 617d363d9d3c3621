/*
 * Listener chosen by handle match and then handed the event bundle.
 */
package app.map.bridge;

import android.os.Bundle;

public interface MapOverlay {
    boolean matchesHandle(long nativeHandle);

    int handleEvent(Bundle map, long nativeHandle, int path);
}
