/*
 * Runnable that, when run, fetches the owner helper's bitmap callback through
 * MapSurfaceHelper.getBitmapCallback and hands it the bitmap captured at construction.
 */
package app.map.surface;

import android.graphics.Bitmap;

public class BitmapDeliveryTask implements Runnable {
    public final MapSurfaceHelper owner;
    public final Bitmap bitmap;

    public BitmapDeliveryTask(MapSurfaceHelper owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        MapSurfaceHelper.getBitmapCallback(this.owner).onBitmap(this.bitmap);
    }
}
