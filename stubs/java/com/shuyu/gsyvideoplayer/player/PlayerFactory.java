/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): which IPlayerManager the video managers
   create (IjkPlayerManager unless another class is registered). */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<? extends IPlayerManager> sPlayerManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayerManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        if (sPlayerManager == null) {
            sPlayerManager = IjkPlayerManager.class;
        }
        try {
            return sPlayerManager.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create player manager " + sPlayerManager.getName(), e);
        }
    }
}
