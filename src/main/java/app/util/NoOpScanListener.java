/*
 * Supplies one shared scan-completion listener that ignores results, for media scan calls that
 * require a callback.
 */
package app.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 无操作的扫描监听器。
 */

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final NoOpScanListener instance = new NoOpScanListener();

    @Override
    public final void onScanCompleted(final String path, final Uri uri) {

    }

}
