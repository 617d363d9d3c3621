/*
 * Static maps from a native map handle to the overlay and to the layer that receive native events.
 * BaseMapController fills them through putOverlay and putLayer and drops a handle's entries with
 * unregisterNative. dispatchToOverlay picks the receiver.
 */
package app.map.bridge;

import android.os.Bundle;

import app.mapsdk.layer.MapLayer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeMapRegistry {

    /**
     * At most one entry per handle; a later put for the same handle replaces the earlier one.
     */
    private static final ConcurrentHashMap<Long, MapOverlay> overlays = new ConcurrentHashMap<>(2);
    private static final ConcurrentHashMap<Long, MapLayer> layers = new ConcurrentHashMap<>(2);

    public static void unregisterNative(long nativeHandle) {
        overlays.remove(nativeHandle);
        layers.remove(nativeHandle);
    }

    public static int dispatchToOverlay(Bundle bundle, long nativeHandle, int value) {
        // With no overlays and no layers registered, there is nothing to consult.
        if (overlays.isEmpty() && layers.isEmpty()) {
            return 0;
        }

        // Overlays are tried before layers, and the first entry whose matchesHandle accepts the
        // handle wins. The map key is not consulted, so with several matches the winner depends on
        // map iteration order. With no match anywhere the result is 0.
        for (Map.Entry<Long, MapOverlay> entry : overlays.entrySet()) {
            MapOverlay overlay = entry.getValue();
            if (overlay != null && overlay.matchesHandle(nativeHandle)) {
                return overlay.handleEvent(bundle, nativeHandle, value);
            }
        }
        for (Map.Entry<Long, MapLayer> entry : layers.entrySet()) {
            MapLayer layer = entry.getValue();
            if (layer != null && layer.matchesHandle(nativeHandle)) {
                return layer.handleEvent(bundle, nativeHandle, value);
            }
        }
        return 0;
    }

    public static boolean putOverlay(long nativeHandle, MapOverlay overlay) {
        // Handle 0 is refused, so the no-handle state never gets an entry.
        if (overlay != null && nativeHandle != 0) {
            NativeMapRegistry.overlays.put(nativeHandle, overlay);
            return true;
        }
        return false;
    }

    public static boolean putLayer(long nativeHandle, MapLayer layer) {
        if (layer != null && nativeHandle != 0) {
            layers.put(nativeHandle, layer);
            return true;
        }
        return false;
    }
}
