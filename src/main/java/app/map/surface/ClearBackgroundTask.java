/*
 * Runnable that removes the background drawable of the captured map surface view by setting
 * resource id 0.
 */
package app.map.surface;

import com.baidu.platform.comapi.map.MapSurfaceView;

public class ClearBackgroundTask implements Runnable {
    public final MapSurfaceHelper owner;
    public final MapSurfaceView surfaceView;

    public ClearBackgroundTask(MapSurfaceHelper owner, MapSurfaceView surfaceView) {
        this.owner = owner;
        this.surfaceView = surfaceView;
    }

    @Override
    public void run() {
        // A null view makes the task do nothing instead of throwing.
        if (this.surfaceView != null) {
            this.surfaceView.setBackgroundResource(0);
        }
    }
}
