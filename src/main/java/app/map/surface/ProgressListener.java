/*
 * Callback for integer progress values and a final completion signal.
 */
package app.map.surface;

public interface ProgressListener {
    void onFinish();
    void onProgress(int value);
}
