/* Stand-in for GsonFactory (com.hjq.gson.factory): told when a JSON value does not fit the type of the field it is read into. */
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface JsonCallback {

    /** typeToken: the expected type; fieldName: the JSON path of the value; jsonToken: what the JSON held. */
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}
