/* Stand-in for MobSDK (com.mob): MobSDK. The real SDK registers the app with Mob's servers and sends them
 * the user's privacy-policy choice; those servers can't be had here. init keeps the application context
 * (MobLink uses it); submitPolicyGrantResult has no server to tell and answers onComplete at once, as
 * the real one does once its server has the choice. */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            MobSDK.context = applicationContext != null ? applicationContext : context;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
