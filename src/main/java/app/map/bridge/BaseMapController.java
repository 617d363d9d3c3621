/*
 * Wraps one NABaseMap instance and forwards map, layer and render calls to it, tracking the native
 * map handle in nativeHandle. The handle is 0 until initNative or attachNativeMap sets it, and
 * returns to 0 after destroyMap or releaseNative. Many calls check it and do nothing or return
 * false, 0 or null while it is 0. A fair read-write lock orders the lifecycle: creating and
 * freeing the map take the write lock, while surface, resize and redraw calls take the read lock,
 * so those calls never overlap a release. Overlay and layer listeners are stored in
 * NativeMapRegistry under the current handle.
 */
package app.map.bridge;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Surface;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import app.mapsdk.layer.MapLayer;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BaseMapController {
    /**
     * Zero means no native map is held; the lifecycle methods set it, and guarded calls read it
     * before reaching native code.
     */
    private long nativeHandle = 0L;   // 默认为 0
    private NABaseMap baseMap = null; // 内部 BaseMap 引用
    /**
     * Fair mode grants the lock roughly in arrival order, so a waiting destroyMap or releaseNative
     * is not held off indefinitely by a steady stream of read-locked render calls.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock(true);


    // public 无参构造函数

    public BaseMapController() {
        // 这里只创建 BaseMap 本身（不在构造中分配 native handle）
        this.baseMap = new NABaseMap();
    }

    /**
     * Static, so it needs neither a controller instance nor a native handle.
     */
    public static void setLogPath(String path) {
        NABaseMap.t1(path);
    }

    public void onPause() {

    }


    /**
     * Same native call as getMapStatusEx(true).
     */
    public Bundle getMapStatus() {
        return baseMap.n0(true);
    }

    public void setMapStatus(Bundle vars) {
        baseMap.b2(vars);
    }

    /**
     * Passes the handle given as the argument, which shadows the field, so it targets whatever
     * handle the caller names rather than the controller's own.
     */
    public void setMapLayerOption(long nativeHandle, Bundle vars) {
        if (baseMap == null) return;
        baseMap.F0(nativeHandle, vars);
    }

    /**
     * Passes the controller's current handle as the first native argument, as addTileOverlay and
     * cleanTileCache also do.
     */
    public boolean updateSdkTile(Bundle bundle) {
        return baseMap.nativeUpdateSDKTile(nativeHandle, bundle);
    }

    public Bundle getMapStatusEx(boolean international) {
        return baseMap.n0(international);
    }

    /**
     * Needs a non-null layer and a live handle. The registry keeps one layer per handle, so with
     * handle 7, registerOverlay(a) followed by registerOverlay(b) leaves only b stored under 7.
     */
    public boolean registerOverlay(MapLayer layer) {
        return layer != null && nativeHandle != 0L && NativeMapRegistry.putLayer(nativeHandle, layer);
    }

    public boolean updateMapStatus(Bundle vars, boolean typeFlag) {
        // The && short-circuits: with handle 0 the native call is skipped and the result is false.
        // setCameraAngles, setMapCenter, addLegacyOverlay and hasNativeMap follow the same
        // pattern.
        return nativeHandle != 0L && baseMap.G0(vars, typeFlag);
    }

    public String projectPoint(float x, float y, float level) {
        return baseMap.N2(x, y, level);
    }

    public String getTileInfo(long nativeId, int x, int y, int zoom) {
        return baseMap.s0(nativeId, x, y, zoom);
    }

    public void setGestureEnabled(boolean ctls) {
        baseMap.e2(ctls);
    }

    public boolean isReady() {
        return baseMap.H0();

    }

    public int getBundleValue(Bundle bundle) {
        return baseMap.x0(bundle);
    }

    public void setStringFlag(String flag, boolean ctls) {
        baseMap.f2(flag, ctls);
    }

    public boolean isTileLoaded() {
        return baseMap.J0();
    }

    public float getBundleFloat(Bundle bundle, int a, int b) {
        return baseMap.A0(bundle, a, b);
    }

    public void setRenderEnabled(boolean ctls) {
        baseMap.g2(ctls);
    }

    public boolean isRenderReady() {
        return baseMap.K0();
    }

    public float getZoomFromBundle(Bundle bundle) {
        return baseMap.B0(bundle);
    }

    public void setMapType(int type) {
        baseMap.h2(type);
    }

    public boolean checkLayer(long nativeId, int layerId) {
        return baseMap.S0(nativeId, layerId);
    }

    @Deprecated
    public boolean addLegacyOverlay(String overlayName, String linkUrl, String svgId, String examinationId,
                                    String type, String xWorld, String yWorld, int width, int height, int anchorX,
                                    int anchorY, int color, int paddingX, int paddingY, boolean dpadding, boolean clickable) {
        return nativeHandle != 0L && baseMap.D0(overlayName,
                linkUrl,
                svgId,
                examinationId,
                type,
                xWorld,
                yWorld,
                width,
                height,
                anchorX,
                anchorY,
                color,
                paddingX,
                paddingY,
                dpadding,
                clickable);
    }

    public void setLayerVisible(boolean visible, String name) {
        // Without a handle the call is dropped silently, as in setLayerVisibility,
        // setOverlookEnabled, setBitmapData, updateLayers and setLayerSmooth.
        if (nativeHandle != 0L) {
            baseMap.i2(visible, name);
        }
    }

    public boolean setCustomStyle(String style) {
        return baseMap.k1(style);
    }

    /**
     * True only when a handle is held and baseMap.I0() also returns true.
     */
    public boolean isInitialized() {
        return (nativeHandle != 0L) && baseMap.I0();
    }

    public void setTrafficEnabled(boolean ctls) {
        baseMap.m2(ctls);
    }

    public void setBaseLayer(int layerType) {
        baseMap.l1(layerType);
    }

    public boolean setCameraAngles(double a, double b, double c) {
        return nativeHandle != 0L && baseMap.L0(a, b, c);
    }

    public void setLayerOption(boolean visible, int option) {
        baseMap.o2(visible, option);

    }

    /**
     * Frees the native map and zeroes the handle under the write lock, which first waits for every
     * read-locked call to finish. Unlike releaseNative, it leaves the NativeMapRegistry entries
     * for the old handle in place. Returns true on the call that frees the map; a second call sees
     * 0 and returns false.
     */
    public boolean destroyMap() {
        boolean result = false;
        try {
            rwLock.writeLock().lock();
            if (nativeHandle != 0L) {
                this.baseMap.b();
                nativeHandle = 0L;
                result = true;
            }
        } finally {
            rwLock.writeLock().unlock();
        }
        return result;
    }


    public boolean setMapCenter(double a, double b) {
        return nativeHandle != 0L && baseMap.M0(a, b);
    }

    public void setLayerOptionWithName(boolean visible, int option, String name) {
        baseMap.p2(visible, option, name);
    }

    public void setMapRotation(long rotation) {
        baseMap.m1(rotation);
    }

    public boolean isTrackingEnabled() {
        return baseMap.N0();
    }

    public void setLayerVisibility(long nativeId, boolean visible) {
        if (nativeHandle != 0L) {
            baseMap.q2(nativeId, visible);
        }
    }

    public void setDisplayConfig(Bundle bundle) {
        baseMap.p1(bundle);
    }

    public boolean isLayerActive() {
        return baseMap.O0();
    }

    public void setLayerStyle(boolean styleType, String value) {
        baseMap.r2(styleType, value);
    }

    public void addMarkers(Bundle[] bundles) {
        baseMap.q1(bundles);
    }

    public boolean hasNativeMap() {
        return nativeHandle != 0L && baseMap.P0();
    }

    public void setIndoorEnabled(boolean ctls) {
        baseMap.v2(ctls);
    }

    public boolean isOverlookEnabled() {
        return baseMap.Q0();
    }

    public void setOverlookEnabled(boolean ctls) {
        if (nativeHandle != 0L) {
            baseMap.w2(ctls);
        }
    }

    /**
     * The read lock keeps this from overlapping a release, though it still calls native code when
     * the handle is 0.
     */
    public void refreshMap() {
        try {
            rwLock.readLock().lock();
            baseMap.u1();
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public boolean isItemVisible(long layerId) {
        return baseMap.R0(layerId);
    }

    public void setCompassEnabled(boolean visible) {
        baseMap.x2(visible);
    }

    /**
     * Read-locked, so the surface is never handed over while destroyMap or releaseNative is
     * freeing the map.
     */
    public void attachSurface(int width, int height, Surface surface, int surfaceType) {
        try {
            rwLock.readLock().lock();
            baseMap.v1(width, height, surface, surfaceType);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public void setScreenSize(int width, int height) {
        baseMap.T0(width, height);
    }

    public void setLocationEnabled(boolean enabled) {
        baseMap.y2(enabled);
    }

    public int getSurfaceState() {
        try {
            rwLock.readLock().lock();
            // The finally block runs after w1 has produced the return value, so the read lock is
            // released on both the normal and the throwing path.
            return baseMap.w1();
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public void requestRedraw() {
        try {
            rwLock.readLock().lock();
            // Testing the handle inside the read lock means no release can zero it between the
            // check and the native call. requestNativeUpdate, requestFrameUpdate, refreshAll and
            // resizeView use the same pattern.
            if (nativeHandle != 0L) {
                baseMap.U0();
            }
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public void clearCache() {
        baseMap.C2();
    }

    public void resizeViewport(int width, int height) {
        try {
            rwLock.readLock().lock();
            // Unlike resizeView, this reaches x1 even when no handle is held.
            baseMap.x1(width, height);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public void requestNativeUpdate() {
        try {
            rwLock.readLock().lock();
            if (nativeHandle != 0L) {
                baseMap.V0();
            }
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public boolean setTileStyle(String tileType, String style) {
        return baseMap.F2(tileType, style);
    }

    /**
     * Like resizeViewport, this holds the read lock, but it is skipped once the native map is released.
     */
    public void resizeView(int width, int height) {
        try {
            rwLock.readLock().lock();
            if (nativeHandle != 0L) baseMap.x1(width, height);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public String getMapVersion() {
        return baseMap.W0();
    }

    public boolean compareHandles(long a, long b) {
        return baseMap.G2(a, b);
    }

    public void setMapBlocked(boolean blocked) {
        baseMap.D1(blocked);
    }


    public void requestFrameUpdate() {
        try {
            rwLock.readLock().lock();
            if (nativeHandle != 0L) {
                baseMap.X0();
            }
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public void setLayerTimestamp(long ts) {
        baseMap.L2(ts);
    }

    public void setSkyEnabled(boolean visible) {
        if (baseMap == null) return;
        baseMap.G1(visible);
    }

    public boolean isTileAvailable(int layerId) {
        return baseMap.Y0(layerId);
    }

    public boolean hitTestLayer(long a, long b, int c, int d) {
        return baseMap.o(a, b, c, d);
    }

    public void setBuildingsEnabled(boolean enabled) {
        baseMap.H1(enabled);
    }

    public String getNativeDebugInfo() {
        return baseMap.Z0();

    }

    public void addLayerOptions(Bundle options) {
        baseMap.r(options);
    }

    public void setMapScale(float scale) {
        baseMap.I1(scale);
    }

    public String getLayerName(int layerId) {
        return baseMap.a1(layerId);
    }

    public void addMarkersWithCount(Bundle[] markers, int count) {
        baseMap.s(markers, count);
    }

    public void setDebugOverlay(boolean enabled) {
        if (baseMap == null) return;
        baseMap.J1(enabled);
    }

    public boolean setLayerFlags(boolean flag1, boolean flag2) {
        return baseMap.b1(flag1, flag2);
    }

    public boolean addTileOverlay(Bundle bundle) {
        return baseMap.nativeAddTileOverlay(nativeHandle, bundle);
    }

    public void setCollisionDetection(boolean enabled) {
        baseMap.K1(enabled);
    }

    public boolean setLayerEnabled(int layerId, boolean enabled) {
        return baseMap.c1(layerId, enabled);
    }

    public boolean cleanTileCache(long handle) {
        return baseMap.nativeCleanSDKTileDataCache(nativeHandle, handle);
    }

    public void setMapLevel(int level) {
        baseMap.M1(level);
    }

    public boolean setLabelEnabled(int layerId, boolean enabled) {
        return baseMap.d1(layerId, enabled);
    }

    public void removeLayerById(long nativeId) {
        if (baseMap == null) return;
        baseMap.E(nativeId);
    }

    public void setLayerMode(long nativeId, int mode) {
        if (baseMap == null) return;
        baseMap.N1(nativeId, mode);
    }

    /**
     * Always the non-animated form of applyMapStatusAnimated.
     */
    public void applyMapStatus(Bundle vars) {
        applyMapStatusAnimated(vars, false);
    }

    public boolean setLayerStyleOption(int layerId, boolean grid, int color) {
        return baseMap.e1(layerId, grid, color);
    }

    public void resetMap() {
        baseMap.J();
    }

    public void setMapMode(int mode) {
        if (baseMap == null) return;
        baseMap.T1(mode);
    }

    public void applyMapStatusAnimated(Bundle vars, boolean animated) {
        baseMap.p(vars, animated);
    }

    public boolean setLayerStyleAlt(int layerId, boolean grid, int color) {
        return baseMap.f1(layerId, grid, color);
    }

    public void setStylePath(String path) {
        baseMap.L(path);
    }

    public void setMapBackground(int color) {
        baseMap.U1(color);
    }

    public long addLayerByName(int layerType, int layerId, String url) {
        return baseMap.q(layerType, layerId, url);
    }

    public void refreshAll() {
        try {
            rwLock.readLock().lock();
            if (nativeHandle != 0L) {
                baseMap.g1();
            }
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public void setMapEnabled(boolean enabled) {
        try {
            rwLock.readLock().lock();
            // Read-locked but not guarded by the handle, so it reaches S even when the handle is
            // 0.
            baseMap.S(enabled);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public void setMapOptions(Bundle options) {
        if (baseMap == null) return;
        baseMap.W1(options);
    }

    public void pushMapStatus(Bundle vars) {
        baseMap.t(vars);
    }

    public String getMapResource(String key) {
        return baseMap.h1(key);
    }

    public void setLayerUrl(int layerType, String url, String tilePath) {
        baseMap.T(layerType, url, tilePath);
    }

    public boolean checkLayerId(int layerId, int extra) {
        return baseMap.X1(layerId, extra);
    }

    public void pushMapData(Bundle data) {
        baseMap.u(data);
    }

    public boolean isLayerEnabled(int layerId) {
        return baseMap.i1(layerId);
    }

    /**
     * Reuses the native call behind setLayerUrl, passing empty strings for both the url and the
     * tile path.
     */
    public void clearLayer(int layerId) {
        baseMap.T(layerId, "", "");
    }

    public boolean updateLayer(int layerId, Bundle bundle) {
        return baseMap.Y1(layerId, bundle);
    }

    public void setBitmapData(Bundle bitmap, Bitmap data) {
        if (nativeHandle != 0L) {
            baseMap.v(bitmap, data);
        }
    }

    public int getLayerCount(int layerType) {
        return baseMap.j1(layerType);
    }

    public void resetLayers() {
        baseMap.U();
    }

    public boolean setLayerData(int layerId, int value, Bundle bundle) {
        return baseMap.Z1(layerId, value, bundle);
    }

    public void resumeMap() {
        baseMap.A();
    }

    /**
     * Drops the overlay and layer stored under the current handle, then frees the native map and
     * zeroes the handle. All of this happens under the write lock, so no read-locked call is in
     * progress. Returns true only on the call that did the release; once the handle is 0, repeat
     * calls return false and touch nothing.
     */
    public boolean releaseNative() {
        boolean result = false;
        try {
            rwLock.writeLock().lock();
            if (nativeHandle != 0) {
                NativeMapRegistry.unregisterNative(nativeHandle);
                baseMap.b();
                nativeHandle = 0L;
                result = true;
            }
        } finally {
            rwLock.writeLock().unlock();
        }
        return result;
    }


    public void refreshMapView() {
        baseMap.V();
    }

    public void setRenderConfig(Bundle config) {
        if (baseMap == null) return;
        baseMap.a2(config);
    }

    public boolean checkLayerVisible(int layerId) {
        return baseMap.D(layerId);
    }

    public String getLayerInfo(int layerType, int layerId, int zoom) {
        return baseMap.W(layerType, layerId, zoom);
    }

    public void setFrameRate(int fps) {
        baseMap.c2(fps);
    }

    public void removeLayerHandle(long nativeId) {
        baseMap.F(nativeId);
    }

    public boolean isBundleValid(Bundle bundle) {
        return baseMap.n1(bundle);
    }

    public boolean isLayerReady() {
        return baseMap.Y();
    }

    public void setLayerMask(int mask) {
        baseMap.d2(mask);
    }

    public void updateBundleState(Bundle bundle) {
        baseMap.G(bundle);
    }

    public void setTimeout(long ms) {
        baseMap.o1(ms);
    }

    public boolean isLayerAvailable() {
        return baseMap.c0();
    }

    public boolean setLayerPrecision(boolean enabled) {
        return baseMap.j2(enabled);
    }

    public void stopMap() {
        baseMap.H();
    }



    public void reloadMap() {
        baseMap.r1();
    }

    public boolean isLayerAlive() {
        if (baseMap == null) return false;
        return baseMap.d0();
    }

    public void setDataSource(String source) {
        baseMap.k2(source);
    }

    public void releaseLayerHandle(long nativeId) {
        baseMap.I(nativeId);
    }

    public void loadLayer(String name) {
        baseMap.s1(name);
    }

    public int getLayerFlags() {
        return baseMap.h0();
    }

    public void setLayerPath(String path) {
        baseMap.l2(path);
    }

    public boolean isMapReadyNative() {
        return baseMap.K();
    }

    public void updateLayers() {
        if (nativeHandle != 0L) {
            baseMap.y1();
        }
    }

    public long getLayerHandle(String linkUrl) {
        if (baseMap == null) return 0L;
        return baseMap.i0(linkUrl);
    }

    public void setLayerOptionAlt(boolean visible, String name) {
        baseMap.n2(visible, name);
    }

    /**
     * Stores the handle from baseMap.a() under the write lock and reports true whatever value
     * comes back. A 0 result therefore shows only through getHandle, isInitialized or the guarded
     * calls staying inert.
     */
    public boolean initNative() {
        try {
            rwLock.writeLock().lock();
            nativeHandle = baseMap.a();
        } finally {
            rwLock.writeLock().unlock();
        }
        return true;
    }


    public boolean isLayerBusy() {
        return baseMap.z1();
    }

    public boolean applyLayerOptions(Bundle options) {
        return baseMap.j0(options);
    }

    public boolean setLayerLimit(int limit) {
        return baseMap.s2(limit);
    }

    public boolean attachNativeMap(long usrMapHandle) {
        // A 0 result leaves the controller in the no-handle state and yields false. Any other
        // value becomes the handle that later guarded calls and registrations use.
        nativeHandle = baseMap.M(usrMapHandle);
        return nativeHandle != 0L;
    }

    public boolean isNativeHealthy() {
        try {
            // Any Throwable from the native call, Errors included, is reported as false instead of
            // propagating.
            return baseMap.A1();
        } catch (Throwable throwable) {
            return false;
        }
    }

    public int getLayerBits() {
        if (baseMap == null) return 0;
        return baseMap.k0();
    }

    public boolean setLayerFilter(String filterName, boolean enabled) {
        return baseMap.t2(filterName, enabled);
    }

    public long getMapId() {
        return baseMap.N();
    }

    public void setLayerKeyValue(String key, String value) {
        baseMap.B1(key, value);
    }

    public int getLayerMode() {
        return baseMap.m0();
    }

    public boolean setLayerStrict(int strictLevel) {
        return baseMap.u2(strictLevel);
    }

    public int getLayerCountSafe() {
        // Returns 0 rather than calling native code when no handle is held.
        if (nativeHandle != 0L) {
            return baseMap.Q();
        }
        return 0;
    }

    public String getLayerKey(int layerId, int a) {
        return baseMap.C1(layerId, a);
    }

    public Bundle getLayerOptions() {
        if (baseMap == null) return null;
        return baseMap.o0();
    }

    public void setLayerCache(boolean cacheEnabled) {
        baseMap.z2(cacheEnabled);
    }

    public String getLayerInfoPair(int layerId, int is3D) {
        return baseMap.X(layerId, is3D);
    }

    public void setLayerSmooth(boolean smooth) {
        if (nativeHandle != 0L) {
            baseMap.E1(smooth);
        }
    }

    public boolean getLayerIds(int[] ids) {
        return baseMap.p0(ids);
    }

    public void setLayerData2(Bundle bundle) {
        baseMap.A2(bundle);
    }

    public float getLayerScale() {
        return baseMap.Z();

    }

    public boolean addLayerListener(MapOverlay listener) {
        // Puts the listener in the overlay map under the current handle. It needs a non-null
        // listener and a live handle, and a later listener for the same handle replaces the
        // earlier one.
        return listener != null && nativeHandle != 0L && NativeMapRegistry.putOverlay(nativeHandle, listener);
    }

    public int getLayerIndex() {
        return baseMap.q0();
    }

    public void setLayerTime(long time) {
        if (baseMap == null) return;
        baseMap.B2(time);
    }

    public int getLayerColor(int color) {
        return baseMap.a0(color);
    }

    public void updateLayerRange(long handle1, long handle2, boolean force, Bundle bundle) {
        baseMap.L1(handle1, handle2, force, bundle);
    }

    public float[] getLayerMatrix() {
        if (baseMap == null) return null;
        // Native code fills a fresh 16-float array in place; that array is returned, or null when
        // baseMap is null.
        float[] matrix = new float[16];
        baseMap.t0(matrix);
        return matrix;
    }

    public void setLayerBounds(long bounds) {
        if (baseMap == null) return;
        baseMap.D2(bounds);
    }

    public String getLayerTitle(int layerId) {
        return baseMap.b0(layerId);
    }

    public boolean checkLayerRange(int layerId, int start, int end) {
        return baseMap.O1(layerId, start, end);
    }

    public String getLayerText(String key) {
        return baseMap.u0(key);
    }

    /**
     * Read-locked like attachSurface, so the surface swap cannot overlap a release.
     */
    public void attachSurfaceOnly(Surface surface) {
        try {
            rwLock.readLock().lock();
            baseMap.E2(surface);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public Bundle getLayerBundle() {
        return baseMap.e0();
    }

    public boolean isLayerInRange(long handle, int layerId) {
        return baseMap.P1(handle, layerId);
    }

    public int getLayerValue(int layerId, int value) {
        return baseMap.v0(layerId, value);
    }

    public void finishLayers() {
        baseMap.H2();
    }

    public float getLayerDistance(Bundle p1, Bundle p2) {
        return baseMap.f0(p1, p2);
    }

    public void setLayerHidden(long handle, boolean hidden) {
        baseMap.Q1(handle, hidden);
    }

    public int getLayerTotal() {
        return baseMap.w0();
    }

    public void flushLayers() {
        baseMap.I2();
    }

    public String getNativeName() {
        // Null when no handle is held, without reaching native code.
        if (nativeHandle != 0L) {
            return baseMap.g0();
        }
        return null;
    }

    public void applyLayerBundle(Bundle bundle) {
        baseMap.R1(bundle);
    }

    public float[] getProjectionMatrix() {
        if (baseMap == null) return null;
        // Same fill-in-place pattern as getLayerMatrix, with a new array on every call.
        float[] matrix = new float[16];
        baseMap.y0(matrix);
        return matrix;
    }

    public void closeLayers() {
        baseMap.J2();
    }

    public long getHandle() {
        // The raw handle; 0 means no native map is held.
        return this.nativeHandle;
    }

    public int getLayerSlot(int slot) {
        return baseMap.S1(slot);
    }

    public boolean checkLayerState(int layerId) {
        return baseMap.C0(layerId);
    }

    public void resetLayerState() {
        baseMap.K2();
    }

    public int getLayerStatus() {
        return baseMap.l0();
    }

    public void setLayerStatus(Bundle status) {
        baseMap.V1(status);
    }

    public boolean hasLayerKey(String key, String value) {
        // Returns false when baseMap is null instead of calling into it.
        if (baseMap == null) return false;
        return baseMap.E0(key, value);
    }

    public void setLayerBundle(Bundle bundle) {
        baseMap.M2(bundle);
    }

}
