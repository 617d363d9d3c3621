/*
 * Builds the map renderer for a surface view: an OpenGL ES 2 EglSurfaceRenderer whose surface
 * config depends on what the device offers, with the GL context kept across pauses.
 */
package app.map.surface;

import android.content.Context;
import android.view.SurfaceView;

import app.thread.EglUtils;

public class EglSurfaces {

    public enum RenderApi {
        OPENGL_ES,
        VULKAN,
        AUTO
    }

    public static MapRenderer createRenderer(SurfaceView surfaceView,
                                              RenderApi api,
                                              boolean multisample,
                                              Context context) {
        EglSurfaceRenderer renderer = new EglSurfaceRenderer(surfaceView);
        renderer.setContextClientVersion(2);

        // With multisample on, one sample buffer with 4 samples is requested; with it off, both
        // values are 0.
        int sampleBuffers = multisample ? 1 : 0;
        int samples = multisample ? 4 : 0;

        try {
            // Asks for 8 bits per color channel and alpha, a 24-bit depth buffer and an 8-bit
            // stencil buffer; if that config is not available, or the check throws
            // IllegalArgumentException, the renderer uses its fallback config instead.
            if (EglUtils.isConfigAvailable(8, 8, 8, 8, 24, 8)) {
                renderer.setConfigChooser(8, 8, 8, 8, 24, 8, sampleBuffers, samples);
            } else {
                renderer.useFallbackConfig(true);
            }
        } catch (IllegalArgumentException e) {
            renderer.useFallbackConfig(true);
        }

        renderer.setPreserveContextOnPause(true);
        return renderer;
    }
}
