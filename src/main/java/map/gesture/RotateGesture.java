/*
 * Handles two-finger pinch and rotate on the map. Each move updates the level, rotation and center
 * of the MapStatus from f0 and passes it to a2, and a quick release may continue as a fling.
 * onStart records the starting level, rotation and the geo anchor under the first segment's end
 * point. onMove builds one sample from the gesture start and one from the previous event, then
 * updateLevel, updateCenter and updateRotation read them through currentEvent, firstVector and
 * currentVector. Up to ten per-event samples stay in recentVectors, which getRecentRotation and
 * applyFling use on release to choose rotation, zoom or both.
 */
package map.gesture;

import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;

import com.baidu.platform.comapi.map.MapController;

import app.core.common.platform.surface.MapStatusInfo;
import app.core.map.platform.geo.GeoPoint;
import app.map.surface.MapProjectionHost;
import app.map.surface.MapRenderListener;
import app.core.map.platform.surface.MapStatus;
import app.core.map.platform.surface.event.RotateResetEvent;
import app.core.map.platform.surface.event.RotateUpdateEvent;
import app.core.map.platform.surface.gesture.GestureMath.PixelSegment;
import app.core.map.platform.surface.gesture.GestureMath.PlanePoint;
import app.core.map.platform.surface.gesture.GestureMath.RotationSample;
import app.core.map.platform.surface.gesture.GestureMath.Vector2D;
import app.core.map.platform.surface.gesture.MultiTouchEvent;
import app.thread.EventBus;
import app.thread.ScreenInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class RotateGesture extends GestureHandler {
  /**
   * Sample from the gesture's first segment to the current one, so its ratio and angle are totals
   * since the gesture began.
   */
  private RotationSample firstVector;
  /**
   * Sample from the previous segment to the current one, covering a single event.
   */
  private RotationSample currentVector;
  /**
   * Geo point under the first segment's end point at onStart; updateCenter places it at the
   * current end point or moves it there.
   */
  private GeoPoint anchor;

  private MultiTouchEvent currentEvent;

  private int startRotation;
  private float startLevel;

  private Queue<RotationSample> recentVectors = new LinkedList<>();
  private boolean zooming = false;
  /**
   * Set by updateRotation once the angle passes its threshold and reset only in onStart; while it
   * is false, rotation is left alone and getRecentRotation returns 0.
   */
  private boolean rotating = false;
  /**
   * Ratio from the last updateRotation call that passed the sign check; 0 means none yet.
   */
  private double lastRatio = 0;
  /**
   * Set when rotation starts with MapController.h0 on, so the next updateCenter re-anchors instead
   * of moving the center.
   */
  private boolean pendingReset = false;
  /**
   * Time at which the last onMove finished; the initial 0 is never within the 100 ms fling window.
   */
  private long lastTime = 0;

  public RotateGesture(MapController mapController) {
    super(mapController);
  }

  /**
   * Fling rotation is the second-newest sample's angle times 8, clamped to -179..179, so 3.4 gives
   * 27 and 25 gives 179.
   */
  private int getRecentRotation() {
    if (!rotating) {
      return 0;
    } else {
      Queue<RotationSample> recent = new LinkedList<>();
      recent.addAll(recentVectors);
      if (recent.size() < 2) {
        return 0;
      } else {
        int size = recent.size();
        RotationSample lastSize = ((LinkedList<RotationSample>)recent).get(size - 2);
        int rotate = (int) (lastSize.angle * 8);
        if (rotate >= 180) {
          rotate = 179;
        } else if (rotate <= -180) {
          rotate = -179;
        }
        return rotate;
      }
    }
  }

  @Override
  public void onStart(MultiTouchEvent event) {
    MapProjectionHost projectionHost = mapController.i0();
    // Without a projection host, all start values keep their previous contents.
    if (projectionHost == null) {
      return;
    }
    MapStatus s = mapController.f0();

    PlanePoint point = event.first.endPoint();
    GeoPoint geoPoint = projectionHost.getProjection().toGeoPoint((int) point.x, (int) point.y);
    anchor = geoPoint;
    // These starting values are the bases that updateLevel and updateRotation add to.
    startLevel = mapController.y0();
    startRotation = s.rotation;
    lastRatio = 0;
    rotating = false;
  }

  @Override
  public void onRelease(MultiTouchEvent event, Pair<Vector2D, Vector2D> lastMoves) {
    GeoPoint geoCenter;
    double screenCenterX;
    double screenCenterY;

    MapProjectionHost projectionHost = mapController.i0();
    if (projectionHost == null) {
      return;
    }
    MapStatus s = mapController.f0();
    int endX = (int) event.event.getX();
    int endY = (int) event.event.getY();
    // Negative coordinates clamp to 0 before being packed with x in the low 16 bits and y above
    // them.
    endX = endX < 0 ? 0 : endX;
    endY = endY < 0 ? 0 : endY;
    screenCenterX = s.winRound.left + mapController.s0() / 2 + s.xScreenOffset;
    screenCenterY = s.winRound.top + mapController.r0() / 2 + s.yScreenOffset;
    geoCenter = projectionHost.getProjection().toGeoPoint((int) screenCenterX, (int) screenCenterY);
    if (geoCenter != null) {
      screenCenterX = geoCenter.getX();
      screenCenterY = geoCenter.getY();
    } else {
      screenCenterX = 0.0D;
      screenCenterY = 0.0D;
    }

    // For example, endX 300 and endY 500 pack to 300 + 500 * 65536 = 32768300; a missing geo
    // center sends 0, 0.
    mapController.d(5, 1, endX | (endY << 16), 0, 0, screenCenterX, screenCenterY, 0.0D, 0.0D);

    mapController.T().b(mapController.y0());

    // a release right after the last move continues as a fling
    if (System.currentTimeMillis() - lastTime <= 100) {
      if (mapController.I && mapController.f1()) {
        applyFling(mapController.f0(), event, lastMoves);
      }
    }
  }

  @Override
  public void onMove(MultiTouchEvent event, MotionEvent motionEvent) {
    currentEvent = event;
    firstVector = new RotationSample(event.first, event.current);
    currentVector = new RotationSample(event.previous, event.current);

    // A listener returning true from onScaleGesture ends the move before the status changes, the
    // sample is queued or lastTime is updated.
    List<MapRenderListener> listeners = mapController.X();
    if (listeners != null) {
      MapStatusInfo mapStatus = mapController.g0();

      float x = motionEvent.getX(1) - motionEvent.getX(0);
      float y = motionEvent.getY(1) - motionEvent.getY(0);

      Point leftEndGesture = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
      Point rightEndGesture = new Point((int) (motionEvent.getRawX() + x),
              (int) (motionEvent.getRawY() + y));

      for (int i = 0; i < listeners.size(); i++) {
        MapRenderListener listener = listeners.get(i);
        if (listener != null) {
          boolean intercept =
                  listener.onScaleGesture(leftEndGesture, rightEndGesture, mapStatus);
          if (intercept) {
            return;
          }
        }
      }
    }

    MapStatus s = mapController.f0();

    if (mapController.f1()) {
      updateLevel(s);
    }

    // Rotation and re-centering need Y0() and a mode other than STREET; re-centering also needs
    // overlooking at 0 and a1().
    if (mapController.Y0() && mapController.b0() != MapController.b_2.STREET) {
      if ((s.overlooking == 0) && mapController.a1()) {
        updateCenter(s);
      }
      updateRotation(s);
    }

    mapController.a2(s);
    if (mapController.m1()) {
      if (mapController.l0() != null) {
        mapController.l0().c(520, null);
      }
    }

    mapController.u1();

    // Keeps at most ten samples by dropping the oldest before adding the newest.
    if (recentVectors.size() >= 10) {
      recentVectors.poll();
    }

    recentVectors.offer(currentVector);

    EventBus.getInstance().post(new RotateUpdateEvent());
    lastTime = System.currentTimeMillis();
  }

  private void updateLevel(MapStatus s) {
    // Level is startLevel plus log2 of the total ratio, so 2 adds 1 and 0.5 subtracts 1; results
    // under 4 become 4.
    float ratio = (float) (Math.log(firstVector.ratio) / Math.log(2.0D));
    float level = this.startLevel + ratio;
    s.level = level;
    if (s.level < 4.0F) {
      s.level = 4.0F;
    }
  }

  private void updateRotation(MapStatus s) {
    MultiTouchEvent event = currentEvent;
    PixelSegment previousMoveLeft = new PixelSegment(event.previous.start, event.current.start);
    // This local firstVector hides the field; the threshold test below uses this.firstVector.
    RotationSample firstVector = new RotationSample(previousMoveLeft, event.previous);
    double angleLeft = Math.abs(firstVector.angle);
    PixelSegment previousMoveRight = new PixelSegment(event.previous.end, event.current.end);
    RotationSample secondVector = new RotationSample(previousMoveRight, event.previous);
    double angleRight = Math.abs(secondVector.angle);
    // A ratio whose sign differs from the last one skips the event and leaves lastRatio as it was.
    if (lastRatio != 0 && (lastRatio * currentVector.ratio < 0)) {
      return;
    }
    if (rotating) {
      // The % keeps the sign, so the result can be negative.
      s.rotation = (int) ((this.startRotation + this.firstVector.angle) % 360);
    } else {
      double ratio = currentVector.ratio;
      // A finger counts as turning when its move angle differs by more than 60 from 0 (for the
      // left finger when ratio is under 1) or from 180 (when ratio is over 1); the right finger
      // uses the opposite pairing. A ratio of exactly 1 never counts.
      boolean leftRotate = ratio < 1 && angleLeft > 60
              || ratio > 1 && Math.abs(angleLeft - 180) > 60;
      int leftRotateInt = leftRotate ? 1 : 0;
      boolean rightRotate = ratio > 1 && angleRight > 60
              || ratio < 1 && Math.abs(angleRight - 180) > 60;
      int rightRotateInt = rightRotate ? 1 : 0;
      if (leftRotateInt == 1 || rightRotateInt == 1) {
        if (Math.abs(this.firstVector.angle) > (MapController.h0 ? 30 : 10)) {
          rotating = true;
          mapController.T().g();
          // Shifting startRotation back by the current angle avoids a jump: start 90 with a
          // trigger at 12 gives 78, and a later angle of 20 gives 98.
          startRotation -= this.firstVector.angle;
          if (MapController.h0) {
            pendingReset = true;
            EventBus.getInstance().post(new RotateResetEvent());
          }
        }
      }

    }
    lastRatio = currentVector.ratio;
  }


  private void updateCenter(MapStatus s) {
    if (anchor == null) {
      return;
    }

    if (Math.abs(currentVector.delta.x) > 0 || Math.abs(currentVector.delta.y) > 0) {
      MultiTouchEvent event = currentEvent;
      PlanePoint currentLeft = event.first.endPoint();
      PlanePoint currentRight = event.current.endPoint();
      double x1 = currentLeft.x;
      double y1 = currentLeft.y;
      double x2 = currentRight.x;
      double y2 = currentRight.y;
      // Distance from the first segment's end point to the current one; with h0 set, anything
      // under 100 leaves the center alone.
      double distance = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));

      if (MapController.h0 && distance < 100) {
        return;
      }

      // With h0 set, or right after rotation started, the anchor moves to the current end point
      // and the center is not changed this event.
      if (MapController.h0 || pendingReset) {
        pendingReset = false;
        EventBus.getInstance().post(new RotateResetEvent());
        MapProjectionHost projectionHost = mapController.i0();
        if (projectionHost == null) {
          return;
        }
        PlanePoint target = event.current.endPoint();
        anchor = projectionHost.getProjection().toGeoPoint((int) target.x, (int) target.y);
      } else {
        s.centerPtX = anchor.getX();
        s.centerPtY = anchor.getY();
        PlanePoint target = event.current.endPoint();
        // Offset of the end point from the window center: s0() 1080, left 0, no screen offset and
        // x 700 give 160. The y offset is negated.
        s.xOffset = (float) (target.x
                - (this.mapController.s0() / 2 + s.winRound.left + s.xScreenOffset));
        s.yOffset = (float) (target.y
                - (this.mapController.r0() / 2 + s.winRound.top + s.yScreenOffset)) * -1;
      }
    }
  }

  private void applyRotation(MapStatus s, int deltaRotate) {
    // Java % keeps the sign, so rotation 10 with delta -30 gives -20; a delta of 0 skips c2.
    if (deltaRotate != 0) {
      s.rotation = (s.rotation + deltaRotate) % 360;
      mapController.c2(s, 600);
    }
  }

  public void applyFling(MapStatus s, MultiTouchEvent event, Pair<Vector2D, Vector2D> lastMoves) {
    if (lastMoves != null) {
      int velocityRotation = this.getRecentRotation();


      // Fingers moving the same way on both axes, or with components less than 1 apart on either
      // axis, get only velocityRotation.
      if (lastMoves.first.x * lastMoves.second.x > 0
              && lastMoves.first.y * lastMoves.second.y > 0) {
        applyRotation(s, velocityRotation);
        return;
      }


      if (Math.abs(lastMoves.first.x - lastMoves.second.x) < 1.0
              || Math.abs(lastMoves.first.y - lastMoves.second.y) < 1.0) {
        applyRotation(s, velocityRotation);
        return;
      }

      PixelSegment previousMoveLeft = new PixelSegment(event.previous.start, event.current.start);
      RotationSample firstVector = new RotationSample(previousMoveLeft, event.previous);
      double angleLeft = Math.abs(firstVector.angle);
      PixelSegment previousMoveRight = new PixelSegment(event.previous.end, event.current.end);
      RotationSample secondVector = new RotationSample(previousMoveRight, event.previous);
      double angleRight = Math.abs(secondVector.angle);
      if (lastRatio != 0 && (lastRatio * currentVector.ratio < 0)) {
        applyRotation(s, velocityRotation);
        return;
      }

      double z = lastMoves.first.x * lastMoves.first.x + lastMoves.second.x * lastMoves.second.x
              + lastMoves.first.y * lastMoves.first.y + lastMoves.second.y * lastMoves.second.y;
      // Speed is twice the length of all four components together, so 3, 4, 0, 0 gives 10.
      final float speed = (float) (2 * Math.sqrt(z));


      // Slower releases change nothing, not even rotation; the cutoff grows with screen width and
      // is roughly 337 for 1080.
      if (!(speed > ((ScreenInfo.instance().width() * 100) / 320))) {
        return;
      }

      s.hasAnimation = 1;
      s.animationTime = 600;

      RotationSample mostVector = null;
      RotationSample leastVector = null;
      int aLeast = 0;
      int aMost = 0;
      // Samples are polled off recentVectors as they are counted, so the queue is consumed. Ratios
      // over 1 count toward raising the level and the rest toward lowering it.
      for (int i = 0; i < recentVectors.size(); i++) {
        RotationSample remove = recentVectors.poll();
        if (remove != null) {
          if (recentVectors.isEmpty()) {
            double diff = Math.abs(remove.ratio - 1);
            if (diff < 0.01) {
              applyRotation(s, velocityRotation);
              return;
            }
          }
          if (remove.ratio > 1) {
            aMost++;
            leastVector = remove;
          } else {
            aLeast++;
            mostVector = remove;
          }
        }
      }
      // leastVector ends up as the last sample counted in the larger group; a tie goes to ratios
      // over 1.
      if (aMost < aLeast) {
        leastVector = mostVector;
      }

      if (leastVector != null) {
        if (Math.abs(leastVector.ratio - 1) < 0.01) {
          applyRotation(s, velocityRotation);
          return;
        }
      }

      double ratio = leastVector.ratio;
      boolean leftRotate =
              ratio < 1 && angleLeft > 60 || ratio > 1 && Math.abs(angleLeft - 180) > 60;
      boolean rightRotate =
              ratio > 1 && angleRight > 60 || ratio < 1 && Math.abs(angleRight - 180) > 60;
      if (leftRotate || rightRotate) {
        // Turning fingers with a total angle over 30 (15 without h0) give rotation only, with no
        // zoom.
        if (Math.abs(this.firstVector.angle) > (MapController.h0 ? 30 : 15)) {
          applyRotation(s, velocityRotation);
          return;
        }
      }


      // the zoom direction follows the dominant scale of the recent samples
      zooming = leastVector.ratio > 1;
      // The level change is speed over 800000 divided by width, capped at 2. A width of 1080 gives
      // a divisor of about 740, so speed 1000 changes the level by about 1.35.
      float f = 800000 / ScreenInfo.instance().width();
      float delta = speed / f;
      delta = delta > 2 ? 2 : delta;
      if (!zooming) {
        s.level -= delta;
      } else {
        s.level += delta;
      }
      s.level = s.level < 4 ? 4 : s.level;

      if (velocityRotation != 0) {
        s.rotation = (s.rotation + velocityRotation) % 360;
      }

      mapController.a2(s);
      mapController.X = true;
    }
  }
}
