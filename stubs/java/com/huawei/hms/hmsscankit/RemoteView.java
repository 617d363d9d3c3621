/* Stand-in for Huawei HMS Scan Kit (com.huawei.hms.hmsscankit): RemoteView, the camera scan view. The
 * camera preview and the native decoder can't be had here: the view is an empty FrameLayout that takes
 * the activity's lifecycle calls, never reports a result to its OnResultCallback (no frames arrive), and
 * has no torch, so the light stays off. */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {

    private final Rect boundingBox;
    private final int scanTypes;
    private OnResultCallback onResultCallback;
    private boolean lightOn;

    private RemoteView(Activity activity, Rect boundingBox, int scanTypes) {
        super(activity);
        // Both are kept but never read, whereas Scan Kit reports only codes of these types found
        // inside this box.
        this.boundingBox = boundingBox;
        this.scanTypes = scanTypes;
    }

    /**
     * In Scan Kit these lifecycle calls drive the camera and the decoder; here they are empty, and
     * onDestroy only drops the callback.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        onResultCallback = null;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    /** Whether the torch is on: this device has none, so always false. */
    public boolean getLightStatus() {
        return lightOn;
    }

    /** Asks to flip the torch; with no torch it stays off. Returns whether it is on. */
    public boolean switchLight() {
        lightOn = false;
        return lightOn;
    }

    public static class Builder {

        private Activity activity;
        private Rect boundingBox;
        private int scanTypes;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            int types = format;
            if (moreFormats != null) {
                for (int more : moreFormats) {
                    types |= more;
                }
            }
            this.scanTypes = types;
            return this;
        }

        public RemoteView build() {
            if (activity == null) {
                throw new IllegalArgumentException("setContext(Activity) must be called before build()");
            }
            return new RemoteView(activity, boundingBox, scanTypes);
        }
    }
}
