/* Stand-in for the EasyHttp library (com.hjq.http): a lifecycle owner that follows an Activity (its own lifecycle when it has one, else its activity callbacks). */
package com.hjq.http.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ActivityLifecycle implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    private final Activity mActivity;
    private final Lifecycle mLifecycle;
    private LifecycleRegistry mRegistry;

    public ActivityLifecycle(Activity activity) {
        mActivity = activity;
        if (activity instanceof LifecycleOwner) {
            mLifecycle = ((LifecycleOwner) activity).getLifecycle();
            return;
        }
        mRegistry = LifecycleRegistry.createUnsafe(this);
        mLifecycle = mRegistry;
        if (activity == null) {
            return;
        }
        mRegistry.setCurrentState(Lifecycle.State.CREATED);
        if (activity.isFinishing() || activity.isDestroyed()) {
            mRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    private void handle(Activity activity, Lifecycle.Event event) {
        if (activity != mActivity || mRegistry == null) {
            return;
        }
        mRegistry.handleLifecycleEvent(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        handle(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        handle(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        handle(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        handle(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        handle(activity, Lifecycle.Event.ON_DESTROY);
    }
}
