/* Stand-in for MobLink (com.mob.moblink): Scene, the page and parameters a MobLink link carries. Here they
 * are read from the link's own URI: its query parameters are the scene's params. */
package com.mob.moblink;

import java.util.HashMap;

public class Scene {

    /** Whether this install is restoring its first link (the user came in through it). */
    public boolean isNewUser;
    HashMap<String, Object> params;

    Scene(HashMap<String, Object> params, boolean isNewUser) {
        this.params = params;
        this.isNewUser = isNewUser;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
