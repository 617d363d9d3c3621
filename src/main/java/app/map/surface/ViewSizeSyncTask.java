/*
 * Runnable that reads the view's controller field h, gets its BaseMapController through M(), and
 * passes MapSurfaceView.N(view) to setLocationEnabled.
 */
package app.map.surface;

import com.baidu.platform.comapi.map.MapController;
import com.baidu.platform.comapi.map.MapSurfaceView;

import app.map.bridge.BaseMapController;

public class ViewSizeSyncTask implements Runnable {
    public final MapSurfaceView view;

    public ViewSizeSyncTask(MapSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MapController controller = view.h;
        // If the controller or the base controller is null, the task returns without any effect.
        if (controller != null) {
            BaseMapController base = controller.M();
            if (base != null) {
                base.setLocationEnabled(MapSurfaceView.N(view));
            }
        }
    }
}
