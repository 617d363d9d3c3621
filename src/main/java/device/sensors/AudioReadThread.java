/*
 * Captures audio on its own thread, reading fixed-size buffers from the recorder's AudioRecord and
 * passing each read result back to the recorder.
 */
package device.sensors;

import android.media.AudioRecord;
import android.os.Process;

import com.baidu.vi.AudioRecorder;

public class AudioReadThread extends Thread {

    public final AudioRecorder recorder;

    public AudioReadThread(AudioRecorder recorder,String name) {
        super(name);
        this.recorder = recorder;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        int n = 0;
        AudioRecorder.e(recorder).startRecording();
        // Repeats while d(recorder) is true, and allocates a new f(recorder)-byte buffer on each
        // pass.
        while (AudioRecorder.d(recorder)) {
            byte[] audio = new byte[AudioRecorder.f(recorder)];
            if (AudioRecorder.e(recorder) != null) {
                n = AudioRecorder.e(recorder).read(audio,
                        0, AudioRecorder.f(recorder));
            }
            // A read of 0 bytes is handled like the three AudioRecord error codes and goes to g;
            // any other count goes to b along with the buffer.
            switch (n) {
            case 0:
            case AudioRecord.ERROR_INVALID_OPERATION:
            case AudioRecord.ERROR_BAD_VALUE:
            case AudioRecord.ERROR:
                AudioRecorder.g(recorder);
                break;
            default:
                AudioRecorder.b(recorder, audio, n);
            }
        }
    }
}
