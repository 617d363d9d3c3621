/*
 * Routes integer-coded messages to Android Handlers registered per code, keeping one handler list
 * per code in a static SparseArray. dispatchMessage builds one Message per registered handler from
 * the code, two int arguments and a long payload, which is boxed to a Long as the message object.
 * Every method that reads or edits the map synchronizes on it, so no other thread can edit a list
 * while a dispatch walks it.
 */
package app.core.messages;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class MessageRegistry {
    private static final SparseArray<List<Handler>> handlersByWhat = new SparseArray<>();

    /**
     * Walks and clears the map under the same lock that register, unregister and dispatch
     * hold.
     */
    public static void clearAll() {
        synchronized (handlersByWhat) {
            int size = handlersByWhat.size();
            for (int i = 0; i < size; i++) {
                List<Handler> list = handlersByWhat.get(handlersByWhat.keyAt(i));
                if (list != null) {
                    list.clear();
                }
            }
            handlersByWhat.clear();
        }
    }

    public static void dispatchMessage(int what, int arg1, int arg2, long obj) {
        synchronized (handlersByWhat) {
            List<Handler> handlers = handlersByWhat.get(what);
            if (handlers != null && !handlers.isEmpty()) {
                for (Handler h : handlers) {
                    Message message = Message.obtain(h, what, arg1, arg2, obj);
                    // what 41, and what 39 with arg1 0 or 1, are handled synchronously
                    if (what != 41 && (what != 39 || arg1 != 0 && arg1 != 1)) {
                        // Other codes, such as 39 with arg1 2, are queued on the handler's looper;
                        // the synchronous branch runs handleMessage on the calling thread with the
                        // lock still held.
                        message.sendToTarget();
                    } else {
                        h.handleMessage(message);
                    }
                }
            }
        }
    }

    public static void register(int what, Handler handler) {
        if (handler == null) {
            return;
        }
        synchronized (handlersByWhat) {
            List<Handler> handlers = handlersByWhat.get(what);
            if (handlers != null) {
                // A handler already on the list is skipped, so it gets one delivery per dispatch.
                if (!handlers.contains(handler)) {
                    handlers.add(handler);
                }
            } else {
                handlers = new ArrayList<>();
                handlers.add(handler);
                handlersByWhat.put(what, handlers);
            }
        }
    }

    public static void unregister(int what, Handler handler) {
        if (handler == null) {
            return;
        }
        // Clears every pending message and callback of the handler, for all codes, before it
        // leaves this code's list.
        handler.removeCallbacksAndMessages(null);
        synchronized (handlersByWhat) {
            List<Handler> list = handlersByWhat.get(what);
            if (list != null) {
                list.remove(handler);
            }
        }
    }
}
