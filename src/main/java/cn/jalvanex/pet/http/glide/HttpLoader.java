/*
 * Downloads Glide images with an OkHttp client. Factory keeps the client it was built with, and
 * each HttpLoader it builds shares that client. buildLoadData creates one HttpFetcher per
 * GlideUrl. loadData copies the URL and its headers into a request and enqueues it. onResponse or
 * onFailure then reports to the DataCallback on OkHttp's thread. A successful body is passed on as
 * a length-checked stream. Glide calls cleanup afterwards to close the stream and body and drop
 * the callback, and it can call cancel at any time to stop the call.
 */
package cn.jalvanex.pet.http.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 *    desc   : Glide 网络请求加载器（图片通过 OkHttp 下载）
 */
public final class HttpLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory mFactory;

    private HttpLoader(Call.Factory factory) {
        mFactory = factory;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Claims every GlideUrl, so once the factory is registered all network images go through
        // OkHttp.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself is the cache key, and the fetcher gets the same GlideUrl to build
        // its request from.
        return new LoadData<>(model, new HttpFetcher(mFactory, model));
    }

    /**
     *    desc   : 加载器工厂（GlideConfig 注册）
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final Call.Factory mFactory;

        public Factory(@NonNull OkHttpClient client) {
            // OkHttpClient is a Call.Factory, so every fetcher creates its calls on this client
            // and shares its connection pool and settings.
            mFactory = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new HttpLoader(mFactory);
        }

        @Override
        public void teardown() {}
    }

    /**
     *    desc   : 一次图片下载（请求头取自 GlideUrl，响应体交给 Glide 解码）
     */
    private static final class HttpFetcher implements DataFetcher<InputStream>, Callback {

        private final Call.Factory mCallFactory;
        private final GlideUrl mGlideUrl;

        private InputStream mInputStream;
        private ResponseBody mResponseBody;
        private DataCallback<? super InputStream> mDataCallback;
        /**
         * volatile because cancel can run on a different thread from the one that set the call in
         * loadData.
         */
        private volatile Call mCall;

        private HttpFetcher(Call.Factory factory, GlideUrl url) {
            mCallFactory = factory;
            mGlideUrl = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            // Every header in the GlideUrl is added, so headers set per image reach the server.
            Request.Builder requestBuilder = new Request.Builder().url(mGlideUrl.toStringUrl());
            for (Map.Entry<String, String> headerEntry : mGlideUrl.getHeaders().entrySet()) {
                requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
            Request request = requestBuilder.build();
            // The callback is stored before the call is made, so a response can never arrive
            // before it is set.
            mDataCallback = callback;

            mCall = mCallFactory.newCall(request);
            // enqueue returns at once; the result comes back later through onResponse or onFailure
            // on OkHttp's dispatcher thread.
            mCall.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            DataCallback<? super InputStream> callback = mDataCallback;
            // A call that was cancelled and cleaned up has no one left to tell.
            if (callback != null) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // The body is kept before the callback check, so cleanup can still close it if the
            // data is handed on.
            mResponseBody = response.body();
            DataCallback<? super InputStream> callback = mDataCallback;
            if (callback == null) {
                // With no callback left, closing the response frees the connection that nothing
                // will read.
                response.close();
                return;
            }
            if (response.isSuccessful() && mResponseBody != null) {
                long contentLength = mResponseBody.contentLength();
                // A contentLength of -1 means the length is unknown. Otherwise the wrapper
                // compares the bytes read with the declared length, so a body cut short can be
                // detected.
                mInputStream = ContentLengthInputStream.obtain(mResponseBody.byteStream(), contentLength);
                callback.onDataReady(mInputStream);
            } else {
                // Non-2xx responses and responses without a body fail with the status code, for
                // example 404, inside the HttpException.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // The stream is closed before the body, and a failure to close it is ignored so that
            // the body still gets closed.
            try {
                if (mInputStream != null) {
                    mInputStream.close();
                }
            } catch (IOException ignored) {
                // 关闭失败不影响结果
            }
            if (mResponseBody != null) {
                mResponseBody.close();
            }
            // After cleanup, a late onResponse only closes the response and a late onFailure
            // reports nothing.
            mDataCallback = null;
        }

        @Override
        public void cancel() {
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the data came from the network, which its disk cache strategy
            // takes into account.
            return DataSource.REMOTE;
        }
    }
}
