/*
 * Keeps one GSYVideoBaseManager per string key in a static map, so separate screens or lists can
 * drive their own ijk-based player. getInstance creates a manager lazily for a key, and the static
 * helpers look a manager up and forward pause, resume, completion or fullscreen-back events to its
 * listener. The bulk helpers walk every stored key; releaseAll releases each manager and then
 * empties the map.
 */
package app.video.list;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvanex.pet.R;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Prop 结合后的逻辑管理类
 */
public class VideoManager extends GSYVideoBaseManager {

    public static String TAG = "GSYVideoManager";

    //全屏的id
    public final static int FULL_SCREEN_ID = R.id.custom_full_id;

    //小窗口的id
    public final static int SMALL_SCREEN_ID = R.id.custom_small_id;

    /**
     * Registry of managers by key; entries stay until removeInstance or releaseAll removes them.
     */
    private static final Map<String, VideoManager> INSTANCES = new HashMap<>();

    public VideoManager() {
        init();
    }

    // 创建播放器管理对象
    @Override
    public IPlayerManager getPlayManager() {
        // Returns a new IjkPlayerManager on each call, so the ijk backend is used for playback.
        return new IjkPlayerManager();
    }

    /**
     * 是否全屏播放
     */
    public static boolean isFullscreen(Activity activity) {

        // Fullscreen is detected only by a view with FULL_SCREEN_ID existing under the activity's
        // content view.
        ViewGroup ng = CommonUtil.scanForActivity(activity).findViewById(android.R.id.content);
        View fullView = ng.findViewById(FULL_SCREEN_ID);
        GSYVideoPlayer gsyVideoPlayer = null;
        if (fullView != null) {
            gsyVideoPlayer = (GSYVideoPlayer) fullView;
        }
        return gsyVideoPlayer != null;

    }

    /**
     * 退出全屏
     */
    public static boolean exitFullscreen(Context context, String prop) {
        // Returns true only when a fullscreen view was found; the listener is notified through the
        // keyed manager's lastListener.
        boolean hasExit = false;
        ViewGroup vp = CommonUtil.scanForActivity(context).findViewById(android.R.id.content);
        if (vp.findViewById(FULL_SCREEN_ID) != null) {
            hasExit = true;
            CommonUtil.hideNavKey(context);
            if (getInstance(prop).lastListener() != null) {
                getInstance(prop).lastListener().onBackFullscreen();
            }
        }
        return hasExit;
    }



    /**
     * Calling this with an unknown key still creates and stores a manager through getInstance.
     */
    public static void pause(String prop) {
        if (getInstance(prop).listener() != null) {
            getInstance(prop).listener().onVideoPause();
        }
    }

    /**
     * Pauses by key rather than through the entry's manager, going through the same lookup as
     * pause.
     */
    public static void pauseAll() {
        if (INSTANCES.size() > 0) {
            Set<Map.Entry<String, VideoManager>> sets = INSTANCES.entrySet();
            for (Map.Entry<String, VideoManager> ho : sets) {
                VideoManager manager = ho.getValue();
                pause(ho.getKey());
            }
        }
    }

    public static void resume(String prop) {
        if (getInstance(prop).listener() != null) {
            getInstance(prop).listener().onVideoResume();
        }
    }

    public static void resumeWithSeek(String prop, boolean seek) {
        if (getInstance(prop).listener() != null) {
            getInstance(prop).listener().onVideoResume(seek);
        }
    }

    public static void resumeAll() {
        if (INSTANCES.size() > 0) {
            Set<Map.Entry<String, VideoManager>> sets = INSTANCES.entrySet();
            for (Map.Entry<String, VideoManager> ho : sets) {
                VideoManager manager = ho.getValue();
                resume(ho.getKey());
            }
        }
    }

    public static void resumeAllWithSeek(boolean seek) {
        if (INSTANCES.size() > 0) {
            Set<Map.Entry<String, VideoManager>> sets = INSTANCES.entrySet();
            for (Map.Entry<String, VideoManager> ho : sets) {
                VideoManager manager = ho.getValue();
                resumeWithSeek(ho.getKey(), seek);
            }
        }
    }

    /**
     * Calls release for each key, then empties the map so later lookups create fresh managers.
     */
    public static void releaseAll() {
        if (INSTANCES.size() > 0) {
            Set<Map.Entry<String, VideoManager>> sets = INSTANCES.entrySet();
            for (Map.Entry<String, VideoManager> ho : sets) {
                release(ho.getKey());
            }

        }
        INSTANCES.clear();
    }

    /**
     * Tells the listener playback completed, then releases the media player; the manager stays in
     * the map.
     */
    public static void release(String prop) {
        if (getInstance(prop).listener() != null) {
            getInstance(prop).listener().onCompletion();
        }
        getInstance(prop).releaseMediaPlayer();
    }

    public static void removeInstance(String prop) {
        INSTANCES.remove(prop);
    }

    public static synchronized VideoManager getInstance(String prop) {
        // Empty or null keys are rejected with IllegalStateException before any lookup.
        if (TextUtils.isEmpty(prop))  {
            throw new IllegalStateException("key not be empty");
        }
        VideoManager videoManager = INSTANCES.get(prop);
        if (videoManager == null) {
            videoManager = new  VideoManager();
            INSTANCES.put(prop, videoManager);
        }
        return videoManager;
    }

    public static synchronized Map<String, VideoManager> getInstanceMap() {
        // Returns the registry map itself, so changes made through it affect every static helper.
        return INSTANCES;
    }
}
