/* Stand-in for the EasyHttp library (com.hjq.http): a request with a body: form (application/x-www-form-urlencoded), or multipart/form-data when a parameter is a File or a List of File; upload progress goes to an OnUpdateListener. */
package com.hjq.http.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyUtils;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Builds a request whose body is always form-encoded, or multipart/form-data when a parameter is a
 * File or a List of File, and it never looks at the body type that IRequestServer.getType() gives;
 * EasyHttp itself sends the parameters as a JSON body when that type is JSON.
 */
public abstract class BodyRequest<T extends BodyRequest<?>> extends HttpRequest<T> {

    protected BodyRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /** The method name, e.g. "POST". */
    protected abstract String getRequestMethod();

    @Override
    protected Request createRequest(String url, HttpHeaders headers, HttpParams params, Object tag,
                                    OnHttpListener<?> listener) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        RequestBody body = createBody(params);
        if (listener instanceof OnUpdateListener) {
            body = new ProgressBody(body, (OnUpdateListener<?>) listener);
        }
        return builder.method(getRequestMethod(), body).build();
    }

    private static RequestBody createBody(HttpParams params) {
        boolean multipart = false;
        for (Object value : params.getParams().values()) {
            if (isFileValue(value)) {
                multipart = true;
                break;
            }
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), valueToString(entry.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                addFile(parts, entry.getKey(), (File) value);
            } else if (isFileValue(value)) {
                for (Object item : (List<?>) value) {
                    if (item instanceof File) {
                        addFile(parts, entry.getKey(), (File) item);
                    }
                }
            } else {
                parts.addFormDataPart(entry.getKey(), valueToString(value));
            }
        }
        return parts.build();
    }

    private static void addFile(MultipartBody.Builder parts, String name, File file) {
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(contentType != null ? contentType : "application/octet-stream");
        parts.addFormDataPart(name, file.getName(), RequestBody.create(file, mediaType));
    }

    /** Counts the bytes written and reports the percentage when it changes. */
    private final class ProgressBody extends RequestBody {

        private final RequestBody mBody;
        private final OnUpdateListener<?> mListener;

        ProgressBody(RequestBody body, OnUpdateListener<?> listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {

                private long mWritten;
                private int mPercent = -1;

                @Override
                public void write(@NonNull Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    int percent = total > 0 ? (int) (mWritten * 100 / total) : 100;
                    if (percent != mPercent) {
                        mPercent = percent;
                        EasyUtils.post(() -> {
                            if (EasyUtils.isLifecycleActive(getLifecycleOwner())) {
                                mListener.onProgress(percent);
                            }
                        });
                    }
                }
            });
            mBody.writeTo(counting);
            counting.flush();
        }
    }
}
