/* Stand-in for MobLink (com.mob.moblink): MobLink. The real SDK resolves a MobLink short link through
 * Mob's servers into a Scene (path + params) and restores it in the app; those servers can't be had
 * here, so the Scene is read from the link URI itself (its query parameters). Once a
 * RestoreSceneListener is set, an activity opened by an ACTION_VIEW link gets the Scene: a
 * SceneRestorable through onReturnSceneData (posted to the main thread after its start), any other
 * activity opened by a MobLink link (one with a mobid) by opening the class the listener's willRestoreScene names with the same link
 * (notFoundScene when it names none); completeRestore follows each onReturnSceneData. updateNewIntent
 * does the same for a link that reaches a running SceneRestorable. Scene.isNewUser is true for the
 * first scene this install restores. */
package com.mob.moblink;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public class MobLink {

    private static final String PREFERENCES = "moblink_restored_scenes";
    private static final String KEY_RESTORED = "restored";
    private static final String EXTRA_RESTORED = "com.mob.moblink.RESTORED";
    /** The parameter that marks a MobLink link; the app's own links (its share links) are not scenes. */
    private static final String MOB_ID = "mobid";

    private static RestoreSceneListener restoreSceneListener;
    private static Application watchedApplication;

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
        watchActivities();
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
        restoreScene(activity, intent);
    }

    private static synchronized void watchActivities() {
        Context context = MobSDK.getContext();
        if (!(context instanceof Application) || context == watchedApplication) {
            return;
        }
        watchedApplication = (Application) context;
        final Handler handler = new Handler(Looper.getMainLooper());
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                if (savedInstanceState != null) {
                    // A re-created activity had its scene already.
                    return;
                }
                final Intent intent = activity.getIntent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            restoreScene(activity, intent);
                        }
                    }
                });
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void restoreScene(Activity activity, Intent intent) {
        if (activity == null || intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            return;
        }
        Uri link = intent.getData();
        if (link == null || link.isOpaque()) {
            return;
        }
        RestoreSceneListener listener = restoreSceneListener;
        if (activity instanceof SceneRestorable) {
            Scene scene = new Scene(readParams(link), isFirstRestore(activity, true));
            ((SceneRestorable) activity).onReturnSceneData(scene);
            if (listener != null) {
                listener.completeRestore(scene);
            }
            return;
        }
        if (listener == null || intent.getBooleanExtra(EXTRA_RESTORED, false) || link.getQueryParameter(MOB_ID) == null) {
            // Opened by willRestoreScene's answer already, or not a MobLink link: nothing to hand on.
            return;
        }
        Scene scene = new Scene(readParams(link), isFirstRestore(activity, false));
        Class<? extends Activity> target = listener.willRestoreScene(scene);
        if (target == null) {
            listener.notFoundScene(scene);
            return;
        }
        Intent restore = new Intent(Intent.ACTION_VIEW, link);
        restore.setClass(activity, target);
        restore.putExtra(EXTRA_RESTORED, true);
        activity.startActivity(restore);
    }

    private static HashMap<String, Object> readParams(Uri link) {
        HashMap<String, Object> params = new HashMap<>();
        for (String name : link.getQueryParameterNames()) {
            params.put(name, link.getQueryParameter(name));
        }
        return params;
    }

    private static boolean isFirstRestore(Context context, boolean restoring) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        boolean first = !preferences.getBoolean(KEY_RESTORED, false);
        if (first && restoring) {
            preferences.edit().putBoolean(KEY_RESTORED, true).apply();
        }
        return first;
    }
}
