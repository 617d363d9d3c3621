/*
 * Turns vertical two-finger drags into changes of overlooking on the MapStatus from f0, then
 * passes the status to a2 unless a render listener intercepts the drag. Each move picks one
 * finger's vertical delta and applyOverlook steps overlooking by a fixed amount. On release,
 * finishOverlook snaps overlooking when springback is enabled.
 */
package map.gesture;

import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;

import com.baidu.platform.comapi.map.MapController;

import app.core.common.platform.surface.MapStatusInfo;
import app.map.surface.MapRenderListener;
import app.core.map.platform.surface.MapStatus;
import app.core.map.platform.surface.gesture.GestureMath.PixelSegment;
import app.core.map.platform.surface.gesture.GestureMath.Vector2D;
import app.core.map.platform.surface.gesture.MultiTouchEvent;

import java.util.List;

public class OverlookGesture extends GestureHandler {
  private MapController map;
  private long lastTime;
  /**
   * Cleared after the first move that reaches a2, so T().i() runs once per handler instance.
   */
  private boolean firstMove = true;

  public OverlookGesture(MapController map) {
    super(map);
    this.map = map;
  }

  @Override
  public void onMove(MultiTouchEvent event, MotionEvent motionEvent) {
    PixelSegment previous = event.previous;
    PixelSegment current = event.current;
    MapStatus s = map.f0();

    double firstDeltaY = current.start.y - previous.start.y;
    double secondDeltaY = current.end.y - previous.end.y;

    // The product's sign picks the delta: same direction uses the first finger, one still finger
    // uses the other, and opposite directions use the larger, so 6 and -2 give 6.
    double xyProduct = firstDeltaY * secondDeltaY;
    if (xyProduct > 0) {
      applyOverlook(firstDeltaY, s);
    } else if (xyProduct == 0) {
      if (firstDeltaY != 0) {
        applyOverlook(firstDeltaY, s);
      } else if (secondDeltaY != 0) {
        applyOverlook(secondDeltaY, s);
      }
    } else {
      // xyProduct < 0
      if (Math.abs(firstDeltaY) > Math.abs(secondDeltaY)) {
        applyOverlook(firstDeltaY, s);
      } else {
        applyOverlook(secondDeltaY, s);
      }
    }

    // The second pointer's raw position is the first pointer's raw position plus the view-space
    // offset from pointer 0 to pointer 1.
    float x = motionEvent.getX(1) - motionEvent.getX(0);
    float y = motionEvent.getY(1) - motionEvent.getY(0);

    Point leftEndGesture = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    Point rightEndGesture = new Point((int) (motionEvent.getRawX() + x),
            (int) (motionEvent.getRawY() + y));

    List<MapRenderListener> listeners = map.X();
    if (listeners != null) {
      MapStatusInfo mapStatus = map.g0();
      for (int i = 0; i < listeners.size(); i++) {
        MapRenderListener listener = listeners.get(i);
        if (listener != null) {
          boolean intercept =
                  listener.onDragMove(leftEndGesture, rightEndGesture, mapStatus);
          // An intercepting listener stops the move before a2, so this move's status is not passed
          // on.
          if (intercept) {
            return;
          }
        }
      }
    }


    map.a2(s);

    if (firstMove) {
      firstMove = false;
      map.T().i();
    }
  }

  private void applyOverlook(double dy, MapStatus s) {
    long curTime;
    if (lastTime == 0) {
      lastTime = System.currentTimeMillis();
    }
    curTime = System.currentTimeMillis();
    lastTime = curTime;
    if (curTime - lastTime > 50) {
      return;
    }
    // 上下滑的最小灵敏度
    if (Math.abs(dy) < 4) {
      return;
    }

    int overlooking = s.overlooking;
    if (dy > 0) {
      overlooking -= 4;
    } else {
      overlooking += 2.0D;
    }
    s.overlooking = overlooking;
  }

  private void finishOverlook(MapStatus s) {
    // Positive overlooking snaps to 0 and anything else to minOverlooking; nothing changes when
    // springback is off.
    if (s.bOverlookSpringback) {
      if (s.overlooking > 0) {
        s.overlooking = 0;
      } else {
        s.overlooking = s.minOverlooking;
      }
      map.c2(s, 200);
    }
  }

  @Override
  public void onRelease(MultiTouchEvent event, Pair<Vector2D, Vector2D> lastMoves) {
    // lastMoves is not used by this handler.
    MapStatus s = map.f0();
    finishOverlook(s);
  }
}
