/* Stand-in for the EasyHttp library (com.hjq.http): request method. */
package com.hjq.http.model;

/**
 * Only GET and POST here; the library also has PUT, DELETE, HEAD, PATCH and more.
 */
public enum HttpMethod {
    GET,
    POST
}
