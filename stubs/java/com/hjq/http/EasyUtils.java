/* Stand-in for the EasyHttp library (com.hjq.http): helpers: main-thread posting, lifecycle check, the result type of a listener. */
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public final class EasyUtils {

    private static volatile Handler sMainHandler;

    private EasyUtils() {
    }

    /** Runs the task on the Android main thread. */
    public static void post(Runnable runnable) {
        if (sMainHandler == null) {
            synchronized (EasyUtils.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        sMainHandler.post(runnable);
    }

    /** A request's callbacks are delivered only while its lifecycle owner is not destroyed. */
    public static boolean isLifecycleActive(LifecycleOwner lifecycleOwner) {
        return lifecycleOwner != null
                && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /**
     * The type argument the listener's class gives to the generic interface or class "target"
     * (e.g. HttpData&lt;Bean&gt; for new HttpCallback&lt;HttpData&lt;Bean&gt;&gt;(this) {...});
     * Object when the class leaves it open.
     */
    public static Type getGenericType(Object listener, Class<?> target) {
        if (listener == null) {
            return Object.class;
        }
        Type type = findTypeArgument(listener.getClass(), target, new HashMap<>());
        return type == null ? Object.class : type;
    }

    private static Type findTypeArgument(Type type, Class<?> target, Map<TypeVariable<?>, Type> bindings) {
        Class<?> raw;
        Map<TypeVariable<?>, Type> own = bindings;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            raw = (Class<?>) parameterized.getRawType();
            TypeVariable<?>[] variables = raw.getTypeParameters();
            Type[] arguments = parameterized.getActualTypeArguments();
            own = new HashMap<>();
            for (int i = 0; i < variables.length; i++) {
                own.put(variables[i], substitute(arguments[i], bindings));
            }
            if (raw == target) {
                return own.get(variables[0]);
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
            if (raw == target) {
                // Raw use of the target: no type argument.
                return Object.class;
            }
            own = new HashMap<>();
        } else {
            return null;
        }
        if (!target.isAssignableFrom(raw)) {
            return null;
        }
        Type superclass = raw.getGenericSuperclass();
        if (superclass != null) {
            Type found = findTypeArgument(superclass, target, own);
            if (found != null) {
                return found;
            }
        }
        for (Type face : raw.getGenericInterfaces()) {
            Type found = findTypeArgument(face, target, own);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Type substitute(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable) {
            Type bound = bindings.get(type);
            if (bound != null) {
                return bound;
            }
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length > 0 ? substitute(bounds[0], bindings) : Object.class;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] arguments = parameterized.getActualTypeArguments().clone();
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = substitute(arguments[i], bindings);
            }
            return TypeToken.getParameterized(parameterized.getRawType(), arguments).getType();
        }
        if (type instanceof GenericArrayType) {
            return TypeToken.getArray(substitute(((GenericArrayType) type).getGenericComponentType(), bindings)).getType();
        }
        return type;
    }
}
