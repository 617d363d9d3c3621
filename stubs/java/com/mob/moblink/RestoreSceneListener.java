/* Stand-in for MobLink (com.mob.moblink): RestoreSceneListener, the app's say in where a link's Scene goes
 * when the link opens an activity that is not a SceneRestorable. */
package com.mob.moblink;

import android.app.Activity;

public interface RestoreSceneListener {

    /** The activity to open for this scene, or null when the app has none for it. */
    Class<? extends Activity> willRestoreScene(Scene scene);

    void notFoundScene(Scene scene);

    void completeRestore(Scene scene);
}
