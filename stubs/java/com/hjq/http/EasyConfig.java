/* Stand-in for the EasyHttp library (com.hjq.http): the global set-up (client, server, response handler, interceptor, retry count, headers). Built with with(client)...into(). */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("EasyConfig has not been set up: call EasyConfig.with(client)...into()");
        }
        return sConfig;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private IRequestInterceptor mInterceptor;
    private int mRetryCount;
    /**
     * Only stored in this stub and never read by its code; the library logs requests and responses
     * when logging is on.
     */
    private boolean mLogEnabled;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("The retry count must not be negative");
        }
        mRetryCount = count;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    /** Adds a header sent with every request from now on (a null value removes it). */
    public EasyConfig addHeader(String key, String value) {
        synchronized (mHeaders) {
            if (value == null) {
                mHeaders.remove(key);
            } else {
                mHeaders.put(key, value);
            }
        }
        return this;
    }

    public void into() {
        if (mClient == null) {
            throw new IllegalArgumentException("The OkHttp client must not be null");
        }
        if (mServer == null) {
            throw new IllegalArgumentException("The request server must not be null");
        }
        if (mHandler == null) {
            throw new IllegalArgumentException("The request handler must not be null");
        }
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    /** A copy of the global headers. */
    public Map<String, String> getHeaders() {
        synchronized (mHeaders) {
            return new LinkedHashMap<>(mHeaders);
        }
    }
}
