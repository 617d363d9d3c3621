/*
 * Callback contract for receiving gesture, drag, tap, frame, layout, lifecycle, visibility and
 * mode events from the map surface. Most of these calls carry the current MapStatus.
 */
package app.map.surface;

import android.graphics.Point;
import android.view.MotionEvent;

import app.core.map.MapStatus;
import app.route.engine.model.GeoPoint;

import javax.microedition.khronos.opengles.GL10;

public interface MapRenderListener {
    boolean onScaleGesture(Point oldPivot, Point newPivot, MapStatus mapStatus);

    boolean onFlingEvent(MotionEvent e1, float velocityX, float velocityY, MapStatus mapStatus);

    void onVisibilityChanged(boolean visible, int id);

    void onSurfaceLost();

    void onDestroy();

    void setStyle(String style);

    void onModeChanged(GeoPoint mode);

    void applyMode(GeoPoint mode);

    /**
     * onDrawFrame gets the GL10 handle along with the status, while onFrame, onLayout and onUpdate
     * get only the status.
     */
    void onDrawFrame(GL10 gl, MapStatus mapStatus);

    void onFrame(MapStatus mapStatus);

    void onModeReset(GeoPoint mode);

    void setOverlayMode(GeoPoint mode);

    void onLayout(MapStatus mapStatus);

    void setVisible(boolean visible);

    /**
     * Drag begin, move and end share one signature: old and new pivot points plus the status, each
     * returning a boolean.
     */
    boolean onDragBegin(Point oldPivot, Point newPivot, MapStatus mapStatus);

    void onUpdate(MapStatus mapStatus);

    boolean onDragMove(Point oldPivot, Point newPivot, MapStatus mapStatus);

    boolean onDragEnd(Point oldPivot, Point newPivot, MapStatus mapStatus);

    boolean hasFeature(String feature);

    void onTouchEvent(MotionEvent event);

    void onResume();

    void onPause();

    void setMapMode(GeoPoint mode);

    boolean onTap(Point point, MapStatus mapStatus);
}
