/* Stand-in for the EasyHttp library (com.hjq.http): download listener; all calls come on the main thread. */
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    void onStart(File file);

    void onProgress(File file, int progress);

    default void onByte(File file, long completedLength, long totalLength) {
    }

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}
