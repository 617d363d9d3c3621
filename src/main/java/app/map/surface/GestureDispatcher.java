/*
 * Receives gesture callbacks from a GestureDetector and passes each one first to every registered
 * listener, then consults the MapController for confirmed single taps, double taps, flings and
 * long presses. Return values from listeners are ignored, so each result comes from the controller
 * or from the SimpleOnGestureListener base class. Registration and dispatch share one lock, so an
 * add or remove from another thread waits until a running dispatch ends.
 */
package app.map.surface;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.platform.comapi.map.MapController;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class GestureDispatcher extends GestureDetector.SimpleOnGestureListener {
    /**
     * Stays null until setController is called; every controller step checks it first, so earlier
     * gestures reach only the listeners.
     */
    private MapController controller;
    private LongPressListener longPressListener; // 长按事件监听
    /**
     * In a copy-on-write set, a listener added twice is held once, and each loop walks a snapshot.
     * A listener can therefore remove itself from inside its own callback, because the lock is
     * reentrant, without a ConcurrentModificationException.
     */
    private volatile Set<GestureDetector.SimpleOnGestureListener> listeners = new CopyOnWriteArraySet();
    private Object lock = new Object();

    public LongPressListener getLongPressListener() {
        return longPressListener;
    }

    public void addListener(GestureDetector.SimpleOnGestureListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    public void setController(MapController controller) {
        this.controller = controller;
    }

    public void setLongPressListener(LongPressListener listener) {
        longPressListener = listener;
    }

    public void removeListener(GestureDetector.SimpleOnGestureListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    /**
     * Always reports the double tap as handled, whether or not a controller is set.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        synchronized (lock) {
            if (listeners != null) {
                for (GestureDetector.SimpleOnGestureListener listener : listeners) {
                    listener.onDoubleTap(e);
                }
            }
        }
        if (null != controller) {
            this.controller.F0(e);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        synchronized (lock) {
            if (listeners != null) {
                for (GestureDetector.SimpleOnGestureListener listener : listeners) {
                    listener.onDoubleTapEvent(e);
                }
            }
        }
        // Only the ACTION_UP event of the double-tap sequence goes to the controller; down and
        // move events reach the listeners only.
        if (e.getAction() == MotionEvent.ACTION_UP && null != controller) {
            this.controller.G0(e);
        }
        // The base class returns false here.
        return super.onDoubleTapEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        synchronized (lock) {
            if (listeners != null) {
                for (GestureDetector.SimpleOnGestureListener listener : listeners) {
                    listener.onDown(e);
                }
            }
        }
        // The base class returns false, so the dispatcher does not claim the down event itself.
        return super.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (lock) {
            if (listeners != null) {
                for (GestureDetector.SimpleOnGestureListener listener : listeners) {
                    listener.onFling(e1, e2, velocityX, velocityY);
                }
            }
        }
        // Without a controller, the fling is not consumed.
        if (null == controller) {
            return false;
        }
        // In STREET mode the controller also gets R0 with the end event, before H0 decides the
        // result.
        if (this.controller.b0() == MapController.b_2.STREET) {
            this.controller.R0(e2);
        }
        return this.controller.H0(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        synchronized (lock) {
            if (listeners != null) {
                for (GestureDetector.SimpleOnGestureListener listener : listeners) {
                    if (listener != null) {
                        listener.onLongPress(e);
                    }
                }
            }
        }
        // The long-press listener fires only when a controller is set and both d1() and m1() are
        // false; registered listeners get the event in every case.
        if (controller != null && (!this.controller.d1() && !this.controller.m1())) {
            if (longPressListener != null) {
                longPressListener.onLongPress(e);
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (lock) {
            if (listeners != null) {
                for (GestureDetector.SimpleOnGestureListener listener : listeners) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
            }
        }

        // Scrolls are not passed to the controller; the result is the base class value, false.
        return super.onScroll(e1, e2, distanceX, distanceY);

    }

    @Override
    public void onShowPress(MotionEvent e) {
        synchronized (lock) {
            if (listeners != null) {
                for (GestureDetector.SimpleOnGestureListener listener : listeners) {
                    if (listener != null) {
                        listener.onShowPress(e);
                    }
                }
            }
        }
        super.onShowPress(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        synchronized (lock) {
            if (listeners != null) {
                for (GestureDetector.SimpleOnGestureListener listener : listeners) {
                    if (listener != null) {
                        listener.onSingleTapConfirmed(e);
                    }
                }
            }
        }
        // Returns false when no controller is set; otherwise Q0 decides.
        return controller != null && this.controller.Q0(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        synchronized (lock) {
            if (listeners != null) {
                for (GestureDetector.SimpleOnGestureListener listener : listeners) {
                    listener.onSingleTapUp(e);
                }
            }
        }
        return super.onSingleTapUp(e);
    }
}
