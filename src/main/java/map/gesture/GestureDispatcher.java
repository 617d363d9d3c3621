/*
 * Routes two-finger touch events to a gesture handler. It starts with a rotate-and-zoom handler
 * and switches at most once, until onTouchCancel, to an overlook handler. The first five samples
 * are buffered in points and fed to the tracker. On the next event isSwipe runs once, and if it
 * passes and n1() is true, the current handler is released and replaced. onTouch starts the
 * handler on the first sample and passes every sample to onMove. onTouchUp hands the tracker's
 * vectors to onRelease, and onTouchCancel restores the initial state for the next gesture.
 */
package map.gesture;

import android.util.Pair;
import android.view.MotionEvent;

import com.baidu.platform.comapi.map.MapController;

import app.core.map.platform.surface.gesture.GestureMath;
import app.core.map.platform.surface.gesture.GestureMath.PixelSegment;
import app.core.map.platform.surface.gesture.GestureMath.Vector2D;
import app.core.map.platform.surface.gesture.MultiTouchEvent;
import app.core.map.platform.surface.gesture.TouchTracker;

import java.util.LinkedList;

public class GestureDispatcher implements MultiTouchEvent.Listener {
  private MapController mapController;

  private GestureHandler handler;

  private LinkedList<PixelSegment> points = new LinkedList<>();
  private TouchTracker tracker = new TouchTracker();

  /**
   * Minimum vertical size both tracker vectors need for a swipe: a third of tracker.width with
   * integer division, so 1080 gives 360.
   */
  private int threshold;
  /**
   * Set when isSwipe first runs and cleared only in onTouchCancel, so the swipe test runs once per
   * gesture.
   */
  private boolean checking = false;

  public GestureDispatcher(MapController mapController) {
    this.mapController = mapController;
    this.handler = new RotateGesture(mapController);
    this.threshold = tracker.width / 3;
  }

  private boolean isSwipe() {
    checking = true;
    // Any buffered sample whose finger segment lies more than 45 and less than 135 from the x axis
    // rejects the swipe, so the fingers must stay roughly side by side.
    for (PixelSegment s : points) {
      Double angle = Vector2D.angleBetween(GestureMath.AXIS_X.toVector(), s.toVector());
      if (Math.abs(angle) > 45 && Math.abs(angle) < 135) {
        return false;
      }
    }

    Pair<Vector2D, Vector2D> vectors = tracker.getVectors();
    Vector2D first = vectors.first;
    Vector2D last = vectors.second;

    boolean left = Math.abs(first.y) > threshold;
    boolean right = Math.abs(last.y) > threshold;
    boolean swipe = left && right;

    PixelSegment firstSegment = points.getFirst();
    PixelSegment lastSegment = points.getLast();
    // These run from the last sample's start point back to the first sample's, and likewise for
    // the end points, giving each finger's whole move reversed.
    PixelSegment sumFirst = new PixelSegment(lastSegment.start, firstSegment.start);
    PixelSegment sumLast = new PixelSegment(lastSegment.end, firstSegment.end);

    PixelSegment refer = GestureMath.AXIS_DIAGONAL;
    // Both y components positive selects AXIS_Y as the reference; any other case keeps
    // AXIS_DIAGONAL.
    if (first.y > 0 && last.y > 0) {
      refer = GestureMath.AXIS_Y;
    }
    double leftAngle = Vector2D.angleBetween(sumFirst.toVector(), refer.toVector());
    double rightAngle = Vector2D.angleBetween(sumLast.toVector(), refer.toVector());
    // Angles are truncated before the 40 test, so 39.9 passes while -40.5 becomes -40 and fails.
    int leftAngleInt = (int) leftAngle;
    int rightAngleInt = (int) rightAngle;

    // both fingers have to move close to the reference axis
    boolean diagonal = Math.abs(leftAngleInt) < 40 && Math.abs(rightAngleInt) < 40;
    return swipe && diagonal;
  }

  private void collectPoint(MultiTouchEvent event) {
    // the first five samples decide whether the gesture turns into an overlook drag
    if (points.size() < 5) {
      points.addLast(event.current);
      tracker.addEvent(event.event);
    } else if (!checking && points.size() == 5) {
       if (isSwipe())  {
         switchToOverlook(event);
       }
    }
  }

  private void switchToOverlook(MultiTouchEvent event) {
    if (mapController.n1()) {
      // The replaced handler is released with a null lastMoves.
      handler.onRelease(event, null);
      handler = new OverlookGesture(mapController);
      handler.onStart(event);
    }
  }

  @Override
  public boolean onTouch(MultiTouchEvent event, MotionEvent motionEvent) {
    collectPoint(event);
    if (points.size() == 1) {
      handler.onStart(event);
    }
    handler.onMove(event, motionEvent);
    return true;
  }

  @Override
  public boolean onTouchUp(MultiTouchEvent event) {
    // The vectors are read before finish is called on the tracker.
    Pair<Vector2D, Vector2D> vectors = tracker.getVectors();
    tracker.finish();
    handler.onRelease(event, vectors);
    return true;
  }

  @Override
  public boolean onTouchCancel(MultiTouchEvent event) {
    points.clear();
    tracker.reset();
    handler = new RotateGesture(mapController);
    checking = false;
    return true;
  }

}
