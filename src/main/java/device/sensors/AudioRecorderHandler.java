/*
 * Delivers recorder events on the handler's thread: what 1 passes the a_2 payload's b and c to
 * onReadData, and what 2 calls onReadError, both only while d(recorder) is true.
 */
package device.sensors;

import android.os.Handler;
import android.os.Message;

import com.baidu.vi.AudioRecorder;

public final class AudioRecorderHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        AudioRecorder recorder = ((AudioRecorder.a_2) msg.obj).a;
        switch (msg.what) {
        case 1:
            // Messages that were queued earlier are dropped here once d(recorder) is false.
            if (!AudioRecorder.d(recorder)) {
                return;
            }

            recorder.onReadData(((AudioRecorder.a_2) msg.obj).b,
                    ((AudioRecorder.a_2) msg.obj).c);
            break;
        case 2:
            if (!AudioRecorder.d(recorder)) {
                return;
            }
            recorder.onReadError();
            break;
        default:
            break;
        }
    }
}
