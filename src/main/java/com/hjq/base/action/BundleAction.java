/*
 * Typed readers over a Bundle the implementer supplies; each tolerates a missing bundle by
 * returning the default value or null.
 */
package com.hjq.base.action;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *    desc   : 参数意图
 */
public interface BundleAction {

    Bundle getBundle();

    default int getInt(String name) {
        // A missing bundle or key gives 0.
        return getInt(name, 0);
    }

    default int getInt(String name, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        // Bundle returns defaultValue both when the key is absent and when it holds a value that
        // is not an int.
        return bundle.getInt(name, defaultValue);
    }

    default boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    default boolean getBoolean(String name, boolean defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getBoolean(name, defaultValue);
    }

    default String getString(String name) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getString(name);
    }

    @SuppressWarnings("unchecked")
    default <S extends Serializable> S getSerializable(String name) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        // Unchecked cast: a stored value of another type fails with ClassCastException where the
        // result is assigned, not here.
        return (S) bundle.getSerializable(name);
    }

    default ArrayList<String> getStringArrayList(String name) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getStringArrayList(name);
    }
}
