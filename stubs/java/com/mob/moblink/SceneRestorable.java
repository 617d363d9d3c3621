/* Stand-in for MobLink (com.mob.moblink): SceneRestorable, an activity that MobLink hands a link's Scene. */
package com.mob.moblink;

public interface SceneRestorable {

    void onReturnSceneData(Scene scene);
}
