/* Stand-in for the EasyHttp library (com.hjq.http): cache mode of a server (no caching is done). */
package com.hjq.http.model;

/**
 * Only DEFAULT here; the library also has modes that read from or write to a response cache.
 */
public enum CacheMode {
    DEFAULT
}
