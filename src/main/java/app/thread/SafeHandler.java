package app.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Subclasses implement onMessage instead of handleMessage, which is final here.
 */
public abstract class SafeHandler extends Handler {
    public abstract void onMessage(Message message);

    public SafeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        // A null message is dropped without reaching onMessage.
        if (msg == null) {
            return;
        }
        // Work on a copy so the original message can be recycled by the looper
        Message copy = Message.obtain();
        copy.copyFrom(msg);
        // The copy is recycled right after onMessage returns, so subclasses must not keep it.
        onMessage(copy);
        copy.recycle();
    }
}
