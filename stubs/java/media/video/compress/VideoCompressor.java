/* Stand-in for the video compressor (media.video.compress.VideoCompressor): transcoding needs the
   device's media codecs, so the work done here is the local part: the source file is copied to the
   destination on a background thread. onStart, onProgress (percent, 0-100) and onSuccess /
   onFailure come on the main thread. */
package media.video.compress;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {

    public interface CompressCallback {

        void onStart();

        void onSuccess();

        void onFailure();

        void onProgress(float percent);
    }

    public static void compress(final String srcPath, final String destPath, final CompressCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    copy(srcPath, destPath, mainHandler, callback);
                    success = true;
                } catch (IOException | RuntimeException e) {
                    if (destPath != null && !new File(destPath).equals(new File(String.valueOf(srcPath)))) {
                        new File(destPath).delete();
                    }
                    success = false;
                }
                final boolean result = success;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }, "VideoCompressor").start();
    }

    private static void copy(String srcPath, String destPath, Handler mainHandler, final CompressCallback callback) throws IOException {
        File source = new File(srcPath);
        File destination = new File(destPath);
        if (!source.isFile()) {
            throw new IOException("no video at " + srcPath);
        }
        if (source.getCanonicalFile().equals(destination.getCanonicalFile())) {
            postProgress(mainHandler, callback, 100f);
            return;
        }
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = source.length();
        long done = 0;
        int lastPercent = -1;
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(destination);
            try {
                byte[] buffer = new byte[64 * 1024];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    int percent = total > 0 ? (int) (done * 100 / total) : 100;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(mainHandler, callback, percent);
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        if (lastPercent != 100) {
            postProgress(mainHandler, callback, 100f);
        }
    }

    private static void postProgress(Handler mainHandler, final CompressCallback callback, final float percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(percent);
            }
        });
    }
}
