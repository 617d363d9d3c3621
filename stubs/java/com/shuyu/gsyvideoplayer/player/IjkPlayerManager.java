/* Stand-in for GSYVideoPlayer's IjkPlayerManager (com.shuyu.gsyvideoplayer.player): the ijk kernel is
   native code, so this is the clock-driven BasePlayerManager. */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager extends BasePlayerManager {
}
