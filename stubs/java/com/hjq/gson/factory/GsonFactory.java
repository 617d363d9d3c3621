/* Stand-in for GsonFactory (com.hjq.gson.factory): one shared Gson that tolerates values of the wrong type (a value that does not fit its field is skipped and reported to the JsonCallback, instead of failing the whole parse). */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GsonFactory {

    private static volatile Gson sGson;
    private static volatile JsonCallback sJsonCallback;

    private GsonFactory() {
    }

    public static void setJsonCallback(JsonCallback callback) {
        sJsonCallback = callback;
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder().registerTypeAdapterFactory(new TolerantFactory()).create();
                }
            }
        }
        return sGson;
    }

    private static final class TolerantFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {

                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    String path = in.getPath();
                    try {
                        return delegate.read(in);
                    } catch (IllegalStateException | NumberFormatException | JsonParseException e) {
                        // Type mismatches are detected before the value is consumed, so it can be skipped.
                        in.skipValue();
                        JsonCallback callback = sJsonCallback;
                        if (callback != null) {
                            callback.onTypeException(type, path, token);
                        }
                        return null;
                    }
                }
            };
        }
    }
}
