/*
 * Base for the handlers the dispatcher switches between: subclasses must implement onMove, while
 * onStart and onRelease do nothing unless overridden.
 */
package map.gesture;

import android.util.Pair;
import android.view.MotionEvent;

import com.baidu.platform.comapi.map.MapController;

import app.core.map.platform.surface.gesture.GestureMath.Vector2D;
import app.core.map.platform.surface.gesture.MultiTouchEvent;

public abstract class GestureHandler {
    public MapController mapController;

    public GestureHandler(MapController mapController) {
        this.mapController = mapController;
    }

    public void onStart(MultiTouchEvent event) {
    }

    public abstract void onMove(MultiTouchEvent event, MotionEvent moveEvent);

    /**
     * lastMoves may be null, as when the dispatcher swaps handlers.
     */
    public void onRelease(MultiTouchEvent event, Pair<Vector2D, Vector2D> lastMoves) {
    }
}
