/* Stand-in for the EasyHttp library (com.hjq.http): base of a request: api (path + parameters from its fields), tag, and request(listener), which sends it with OkHttp and reports on the main thread. */
package com.hjq.http.request;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyUtils;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.exception.CancelException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final String TAG = "EasyHttp";

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private Object mTag;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    /** A request with only a path and no fields. */
    public T api(String api) {
        return api(new RequestApi(api));
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public T tag(Object tag) {
        mTag = tag;
        return (T) this;
    }

    /** Builds the OkHttp request for the url, headers and parameters; listener may be null. */
    protected abstract Request createRequest(String url, HttpHeaders headers, HttpParams params,
                                             Object tag, OnHttpListener<?> listener);

    /** Sends the request. Callbacks come on the main thread, and none once the lifecycle owner is destroyed. */
    public void request(OnHttpListener<?> listener) {
        if (mRequestApi == null) {
            throw new IllegalArgumentException("The request api must be set before request()");
        }
        if (!EasyUtils.isLifecycleActive(mLifecycleOwner)) {
            return;
        }
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = mRequestApi instanceof IRequestServer ? (IRequestServer) mRequestApi : config.getServer();
        OkHttpClient client = mRequestApi instanceof IRequestClient ? ((IRequestClient) mRequestApi).getClient() : server.getClient();

        String path = mRequestApi.getApi();
        String url = path.startsWith("http://") || path.startsWith("https://") ? path : server.getHost() + server.getPath() + path;

        HttpParams params = new HttpParams();
        for (Field field : getRequestFields(mRequestApi.getClass())) {
            try {
                field.setAccessible(true);
                // Every field goes into the params under its Java field name. EasyHttp itself
                // renames fields marked @HttpRename and sends @HttpHeader fields as headers, but
                // this stub reads neither annotation.
                params.put(field.getName(), field.get(mRequestApi));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : config.getHeaders().entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(mRequestApi, params, headers);
        }

        Request request = createRequest(url, headers, params, mTag, listener);
        if (config.isLogEnabled()) {
            Log.d(TAG, request.method() + " " + url + " " + params.getParams());
        }
        new RequestCall(this, client.newCall(request), config.getHandler(), config.getRetryCount(),
                (OnHttpListener<Object>) listener).start();
    }

    /**
     * The fields sent: declared fields of the api class and its superclasses that are request
     * classes too (so a server base class is left out), without static, transient, synthetic and
     * @HttpIgnore ones. Null values are dropped later.
     */
    private static List<Field> getRequestFields(Class<?> clazz) {
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && IRequestApi.class.isAssignableFrom(c); c = c.getSuperclass()) {
            classes.add(0, c);
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                fields.add(field);
            }
        }
        return fields;
    }

    /** Text of a parameter value: numbers, booleans, strings and enums as they are, anything else as JSON. */
    protected static String valueToString(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            return String.valueOf(value);
        }
        return GsonFactory.getSingletonGson().toJson(value);
    }

    /** True when the value is a File or a list holding Files: such a request is sent as multipart. */
    protected static boolean isFileValue(Object value) {
        if (value instanceof File) {
            return true;
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item instanceof File) {
                    return true;
                }
            }
        }
        return false;
    }

    /** One sending of a request: retries, lifecycle cancel, result delivery. */
    private static final class RequestCall implements Callback, LifecycleEventObserver {

        private final HttpRequest<?> mHttpRequest;
        private final IRequestHandler mHandler;
        private final OnHttpListener<Object> mListener;
        private final Type mType;
        private volatile Call mCall;
        private int mRetryLeft;
        /** The owner was destroyed: its answer is not delivered (a removed fragment's lifecycle starts anew). */
        private boolean mDestroyed;

        RequestCall(HttpRequest<?> httpRequest, Call call, IRequestHandler handler, int retryCount,
                    OnHttpListener<Object> listener) {
            mHttpRequest = httpRequest;
            mCall = call;
            mHandler = handler;
            mRetryLeft = retryCount;
            mListener = listener;
            mType = EasyUtils.getGenericType(listener, OnHttpListener.class);
        }

        void start() {
            final Call call = mCall;
            EasyUtils.post(() -> {
                LifecycleOwner owner = mHttpRequest.mLifecycleOwner;
                if (!EasyUtils.isLifecycleActive(owner)) {
                    mCall.cancel();
                    return;
                }
                owner.getLifecycle().addObserver(this);
                if (mListener != null) {
                    mListener.onStart(call);
                }
            });
            call.enqueue(this);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mDestroyed = true;
                source.getLifecycle().removeObserver(this);
                mCall.cancel();
            }
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            if (!call.isCanceled() && mRetryLeft > 0
                    && (e instanceof SocketTimeoutException || e instanceof ConnectException)) {
                mRetryLeft--;
                Call retry = call.clone();
                mCall = retry;
                retry.enqueue(this);
                return;
            }
            fail(call.isCanceled() ? new CancelException(e.getMessage(), e) : e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            Object result;
            try {
                if (EasyConfig.getInstance().isLogEnabled()) {
                    Log.d(TAG, response.code() + " " + call.request().url());
                }
                result = mHandler.requestSucceed(mHttpRequest.mLifecycleOwner, mHttpRequest.mRequestApi, response, mType);
            } catch (Exception e) {
                fail(e);
                return;
            } finally {
                response.close();
            }
            deliver(() -> {
                if (mListener != null) {
                    // The cache flag is always false here because this stub has no cache, while
                    // EasyHttp can deliver a cached result with true.
                    mListener.onSucceed(result, false);
                    mListener.onEnd(call);
                }
            });
        }

        private void fail(Exception e) {
            final Call call = mCall;
            Exception exception = mHandler.requestFail(mHttpRequest.mLifecycleOwner, mHttpRequest.mRequestApi, e);
            if (EasyConfig.getInstance().isLogEnabled()) {
                Log.d(TAG, "failed: " + call.request().url(), exception);
            }
            deliver(() -> {
                if (mListener != null) {
                    mListener.onFail(exception);
                    mListener.onEnd(call);
                }
            });
        }

        private void deliver(Runnable runnable) {
            EasyUtils.post(() -> {
                LifecycleOwner owner = mHttpRequest.mLifecycleOwner;
                owner.getLifecycle().removeObserver(this);
                if (mDestroyed || !EasyUtils.isLifecycleActive(owner)) {
                    return;
                }
                runnable.run();
            });
        }
    }

    /** Request class made from a bare path. */
    private static final class RequestApi implements IRequestApi {

        @HttpIgnore
        private final String mApi;

        RequestApi(String api) {
            mApi = api;
        }

        @NonNull
        @Override
        public String getApi() {
            return mApi;
        }
    }
}
