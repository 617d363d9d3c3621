/* Stand-in for the AMap search SDK (com.amap.api.services): AMapException, the error a search can throw, and
 * the result codes its listeners get (1000 success; 1902 the search could not be made). */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;
}
