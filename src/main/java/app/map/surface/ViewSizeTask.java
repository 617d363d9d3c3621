/*
 * Runs the same steps as ViewSizeSyncTask: through the view's controller h and its M() base,
 * setLocationEnabled receives MapSurfaceView.N for this view.
 */
package app.map.surface;

import com.baidu.platform.comapi.map.MapController;
import com.baidu.platform.comapi.map.MapSurfaceView;

import app.map.bridge.BaseMapController;

public class ViewSizeTask implements Runnable {
    public final MapSurfaceView view;

    public ViewSizeTask(MapSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MapController controller = view.h;
        // A null controller or base controller ends the run silently.
        if (controller != null) {
            BaseMapController base = controller.M();
            if (base != null) {
                base.setLocationEnabled(MapSurfaceView.N(view));
            }
        }
    }
}
