/* Stand-in for the XXPermissions library (com.hjq.permissions): checks permissions with ContextCompat.checkSelfPermission and requests the missing ones from the system through the activity's result registry. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * {@code XXPermissions.with(context).permission(...).request(callback)}: permissions already held
 * are answered at once through {@link OnPermissionCallback#onGranted}; the others are asked for
 * through the activity result registry of the context's activity (a ComponentActivity), and the
 * system's answer goes to onDenied (the denied ones) and onGranted (the granted ones, if any).
 * Without such an activity nothing is asked: the permissions not held are answered as denied.
 */
public final class XXPermissions {

    private static final AtomicInteger sRequestCount = new AtomicInteger();

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                permission(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (mPermissions.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!isGranted(mContext, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(mPermissions), true);
            }
            return;
        }
        Activity activity = findActivity(mContext);
        if (!(activity instanceof ComponentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            // No activity to ask from: only what is already held counts.
            List<String> granted = new ArrayList<>(mPermissions);
            granted.removeAll(denied);
            answer(activity, granted, denied, callback);
            return;
        }
        final List<String> requested = new ArrayList<>(mPermissions);
        final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + sRequestCount.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> refused = new ArrayList<>();
                    for (String permission : requested) {
                        // A permission missing from the answer (request interrupted) counts as
                        // granted only if it is held anyway.
                        Boolean answer = result.get(permission);
                        if (answer != null ? answer : isGranted(activity, permission)) {
                            granted.add(permission);
                        } else {
                            refused.add(permission);
                        }
                    }
                    answer(activity, granted, refused, callback);
                }));
        launcher.get().launch(requested.toArray(new String[0]));
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the system's settings page of this app, where the user can grant denied permissions.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored and this always opens the app details page, while
        // XXPermissions picks a special settings page when the permissions need one.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Calls onDenied for the denied permissions (never = the system will not show its dialog
     * again for any of them) and then onGranted for the granted ones.
     */
    static void answer(Activity activity, List<String> granted, List<String> denied,
                       OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean never = false;
        if (activity != null) {
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                    break;
                }
            }
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
