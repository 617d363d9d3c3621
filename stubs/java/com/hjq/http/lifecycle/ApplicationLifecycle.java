/* Stand-in for the EasyHttp library (com.hjq.http): a lifecycle owner that lives as long as the app, for requests not tied to a screen. */
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ApplicationLifecycle implements LifecycleOwner {

    private final LifecycleRegistry mLifecycle = LifecycleRegistry.createUnsafe(this);

    public ApplicationLifecycle() {
        // Unsafe registry: requests are also made from background threads.
        mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }
}
