/*
 * Holds one process-wide Context in a static field; getContext returns null until setContext runs.
 */
package device.sensors;

import android.content.Context;

public class AppContext {
    public static Context context;
    
    public static void setContext(Context context) {
        AppContext.context = context;
    }

    public static Context getContext() {
        return context;
    }
    
}
