/* Stand-in for the Umeng share SDK (com.umeng.socialize.utils): ContextUtil, the application context the
 * SDK keeps. UMShareAPI.get sets it; before that it is read from the running application. */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context context) {
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            ContextUtil.context = applicationContext != null ? applicationContext : context;
        }
    }

    public static Context getContext() {
        if (context == null) {
            try {
                // The process's Application, from the framework (android.app.ActivityThread).
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application instanceof Context) {
                    context = (Context) application;
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // No running application: stays null.
            }
        }
        return context;
    }
}
