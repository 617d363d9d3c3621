/* Stand-in for the EasyHttp library (com.hjq.http): downloads a url into a file with progress; an existing file with the given md5 counts as done, and a finished file must match it. Callbacks come on the main thread, none once the lifecycle owner is destroyed. */
package com.hjq.http.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyUtils;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest {

    private final LifecycleOwner mLifecycleOwner;
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private String mMd5;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest md5(String md5) {
        mMd5 = md5;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        if (mFile == null || mUrl == null) {
            throw new IllegalArgumentException("The download file and url must be set");
        }
        if (!EasyUtils.isLifecycleActive(mLifecycleOwner)) {
            return;
        }
        final File file = mFile;
        deliver(() -> mListener.onStart(file));

        if (mMd5 != null && !mMd5.isEmpty() && file.isFile() && mMd5.equalsIgnoreCase(md5Of(file))) {
            deliver(() -> {
                mListener.onProgress(file, 100);
                mListener.onComplete(file);
                mListener.onEnd(file);
            });
            return;
        }

        Request.Builder builder = new Request.Builder().url(mUrl);
        for (Map.Entry<String, String> entry : EasyConfig.getInstance().getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        builder.method(mMethod.name(), mMethod == HttpMethod.POST ? RequestBody.create(new byte[0], null) : null);

        EasyConfig.getInstance().getClient().newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(file, call.isCanceled() ? new CancelException(e.getMessage(), e) : e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new ServerException("Download failed with HTTP " + response.code());
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final long completed = done;
                                deliver(() -> {
                                    mListener.onByte(file, completed, total);
                                    mListener.onProgress(file, percent);
                                });
                            }
                        }
                    }
                    if (mMd5 != null && !mMd5.isEmpty() && !mMd5.equalsIgnoreCase(md5Of(file))) {
                        throw new ServerException("The downloaded file does not match its md5");
                    }
                    deliver(() -> {
                        mListener.onComplete(file);
                        mListener.onEnd(file);
                    });
                } catch (Exception e) {
                    fail(file, e);
                }
            }
        });
    }

    private void fail(File file, Exception e) {
        deliver(() -> {
            mListener.onError(file, e);
            mListener.onEnd(file);
        });
    }

    private void deliver(Runnable runnable) {
        EasyUtils.post(() -> {
            if (mListener != null && EasyUtils.isLifecycleActive(mLifecycleOwner)) {
                runnable.run();
            }
        });
    }

    private static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
