/*
 * Holds a helper and a bitmap so the bitmap can be delivered later, on whichever thread runs this
 * task, to the onBitmap method of the helper's bitmap callback.
 */
package app.map.surface;

import android.graphics.Bitmap;

public class BitmapPostTask implements Runnable {
    public final MapSurfaceHelper owner;
    public final Bitmap bitmap;

    public BitmapPostTask(MapSurfaceHelper owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        MapSurfaceHelper.getBitmapCallback(this.owner).onBitmap(this.bitmap);
    }
}
