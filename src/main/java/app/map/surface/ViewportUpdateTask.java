/*
 * Runnable that reaches the view's BaseMapController through controller h and M(), then calls
 * setIndoorEnabled with MapSurfaceView.H(view).
 */
package app.map.surface;

import com.baidu.platform.comapi.map.MapController;
import com.baidu.platform.comapi.map.MapSurfaceView;

import app.map.bridge.BaseMapController;

public class ViewportUpdateTask implements Runnable {
    public final MapSurfaceView view;

    public ViewportUpdateTask(MapSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MapController controller = view.h;
        // Nothing happens while the controller or its base controller is null.
        if (controller != null) {
            BaseMapController base = controller.M();
            if (base != null) {
                base.setIndoorEnabled(MapSurfaceView.H(view));
            }
        }
    }
}
