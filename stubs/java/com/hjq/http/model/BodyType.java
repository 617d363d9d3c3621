/* Stand-in for the EasyHttp library (com.hjq.http): how the parameters are put in the body. */
package com.hjq.http.model;

/**
 * Only FORM here; the library's BodyType also has JSON, which sends the parameters as a JSON body.
 */
public enum BodyType {
    /** application/x-www-form-urlencoded, or multipart/form-data when a parameter is a file. */
    FORM
}
