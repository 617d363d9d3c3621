/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the global video show type (scaling mode)
   shared by all players. Nothing is decoded here, so it is only kept and reported. */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    //默认显示比例
    public final static int SCREEN_TYPE_DEFAULT = 0;

    private static int TYPE = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return TYPE;
    }

    public static void setShowType(int type) {
        TYPE = type;
    }
}
