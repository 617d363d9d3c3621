/* Stand-in for MobSDK (com.mob): MobApplication, a plain android.app.Application that hands its context
 * to MobSDK.init when it is created, as the real one does. */
package com.mob;

import android.app.Application;

public class MobApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
    }
}
