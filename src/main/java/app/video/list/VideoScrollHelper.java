/*
 * Decides which video player in a RecyclerView should start, resume or pause as the list scrolls.
 * The host feeds visible counts through updateVisibleRange and scroll states through
 * onScrollStateChanged, which maps them to a play type for autoPlay; autoPlay walks the attached
 * children, picks a player by how much of it is visible and stores it in currentPlayer. Starting
 * from a normal or error state goes through playWithWifiCheck, which asks for confirmation on a
 * non-Wi-Fi connection until the user agrees once, a choice kept in MMKV. PlayCheckTask is a
 * separate check that starts a player whose vertical center lies between minY and maxY.
 */
package app.video.list;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;

import timber.log.Timber;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class VideoScrollHelper {
    private int firstVisible = 0;   //第一个可见的
    private int lastVisible = 0;  //最后一个可见的
    private int visibleCount = 0;  //可见的个数
    private final int playerViewId;    //视频播放器id
    /**
     * With maxY, bounds in screen coordinates, checked by PlayCheckTask against a player's
     * vertical center.
     */
    private final int minY;//可见的最小值
    private final int maxY;//可见的最大值
    private final Handler handler = new Handler();
    private PlayCheckTask visibilityTask;

    /**
     * Player chosen by the latest autoPlay pass; reset to null at its start and read later by
     * delayed runnables, which see whatever value it holds when they run.
     */
    private GSYBaseVideoPlayer currentPlayer;

    public VideoScrollHelper(int playerId, int minY, int maxY) {
        this.playerViewId = playerId;
        this.minY = minY;
        this.maxY = maxY;
    }
    public GSYBaseVideoPlayer getCurrentPlayer2() {
        return currentPlayer;
    }

    /**
     * Stores the range reported by the host's scroll listener; of these, only the count is read,
     * by autoPlay, which scans child indexes 0 through count inclusive.
     */
    public void updateVisibleRange(RecyclerView DataRecy, int first, int last, int count) {
        Timber.i("http  firstVisibleItem = " + first + " lastVisibleItem = " + last + " visibleItemCount = " + count);
        firstVisible = first;
        lastVisible = last;
        visibleCount = count;
    }
    /**
     * 滑动监听
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Type 0 means no action, so settling and any other state leave playback untouched. Idle
        // maps to 1, dragging to 2, and the extra case value to 3.
        int type = 0;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE://滑动静止
                Timber.i("http =====SCROLL_STATE_IDLE");
                type = 1;
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:   //手指拖动时
                type = 2;
                break;

            case 288672:
                type = 3;
                break;
        }
        if (type != 0) {
            autoPlay(recyclerView, type);
        }
    }

    /**
     * 自动播放
     *
     * @param type 播放方式
     */
    public void autoPlay(RecyclerView recyclerView, int type) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Cleared first so that a pass finding no player leaves no earlier selection behind.
        currentPlayer = null;
        // Indexes are positions among the layout manager's attached children, not adapter
        // positions; the bound is inclusive, so count+1 slots are probed and a missing child is
        // skipped by the null check.
        for (int i = 0; i <= visibleCount; i++) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(playerViewId) != null) {
                FlowViewGroup rlContain = (FlowViewGroup) layoutManager.getChildAt(i).findViewById(playerViewId);
                // An empty player container ends the whole pass, so later children are not
                // examined.
                if (rlContain.getChildCount() == 0) {
                    return;
                }

                if (rlContain.getChildAt(0) instanceof StandardGSYVideoPlayer) {
                    GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) (rlContain.getChildAt(0));
                    Rect currentPlay = new Rect();
                    // The local visible rect is in the player's own coordinates: top 0 and bottom
                    // equal to the height mean neither edge is clipped, e.g. height 400 and rect
                    // 0..400.
                    player.getLocalVisibleRect(currentPlay);
                    int videoHeight = player.getHeight();
                 
                    // Type 3 selects every player the loop reaches without breaking, so once the
                    // loop ends currentPlayer holds the last player found and every runnable
                    // queued here acts on that one.
                    if (type == 3) {
                        currentPlayer = player;
                        try {
                            Handler handler = new Handler();
                            // Runs after 200 ms; each branch requires the shared GSYVideoManager
                            // to have a player and then a media player before the final start
                            // call, and any exception is dropped.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (currentPlayer == null) {
                                            return;
                                        }
                                        View start = currentPlayer.findViewById(R.id.start);
                                        RelativeLayout thumb = currentPlayer.findViewById(R.id.thumb);
                                        FrameLayout surface_container = currentPlayer.findViewById(R.id.surface_container);
                                     
                                        if (currentPlayer.getCurrentPlayer() != null) {
                                            if (currentPlayer.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_NORMAL) {
                                                if (GSYVideoManager.instance().getPlayer() == null) {
                                                    return;
                                                }


                                                currentPlayer.startPlayLogic();
                                                if (GSYVideoManager.instance().getPlayer().getMediaPlayer() == null) {
                                                    return;
                                                }
                                                GSYVideoManager.instance().getPlayer().getMediaPlayer().start();
                                            } else if (player.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                                                currentPlayer.onVideoResume();

                                                if (GSYVideoManager.instance().getPlayer() == null) {
                                                    return;
                                                }
                                                if (GSYVideoManager.instance().getPlayer().getMediaPlayer() == null) {
                                                    return;
                                                }

                                                GSYVideoManager.instance().getPlayer().getMediaPlayer().start();
                                            } else {
                                             
                                                if (GSYVideoManager.instance().getPlayer() == null) {
                                                    return;
                                                }
                                                currentPlayer.startPlayLogic();
                                                if (GSYVideoManager.instance().getPlayer().getMediaPlayer() == null) {
                                                    return;
                                                }
                                                GSYVideoManager.instance().getPlayer().getMediaPlayer().start();
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }, 200);


                        } catch (Exception e) {
                            Log.e("视频自动播放", e.toString());
                        }
                    } else {
                        // Fully visible players win: every branch below breaks, so the first such
                        // child ends the scan.
                        if (currentPlay.top == 0 && currentPlay.bottom == videoHeight) {
                            currentPlayer = player;
                          
                            // A fresh or failed player starts through the Wi-Fi check.
                            if (player.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_NORMAL ||
                                    player.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_ERROR) {
                             
                                playWithWifiCheck(currentPlayer, currentPlayer.getContext());
                                break;
                            } else if (player.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                                // While dragging (type 2) the shared manager's onPause is called
                                // instead of resuming; on idle (type 1) the paused player resumes.
                                if (type != 2) {
                                    currentPlayer.onVideoResume();
                                  
                                } else {
                                    GSYVideoManager.onPause();
                                }
                                break;
                            } else {
                                // Any other state, such as playing, is only read, not changed.
                                GSYBaseVideoPlayer gsyVideoPlayer = player.getCurrentPlayer();
                                gsyVideoPlayer.getCurrentState();
                                break;
                            }
                        }
                        // Reached only for a player with a clipped edge; on idle it becomes
                        // currentPlayer and is checked again by its window-coordinate visible
                        // rect, while on dragging it is skipped and the scan continues.
                        if (type == 1) {
                            currentPlayer = player;
                            Rect currentPlay2 = new Rect();
                            int videoHeight2 = currentPlayer.getHeight();
                            currentPlayer.getGlobalVisibleRect(currentPlay2);
                            // Global rect top 0 with bottom equal to the height holds only when
                            // the player is unclipped and sits at the window's top edge, e.g.
                            // height 400 and rect 0..400.
                            if (currentPlay2.top == 0 && currentPlay2.bottom == videoHeight2) {//判断播放器是否下全部可见
                                if (currentPlayer.getCurrentPlayer() != null) {
                                    if (currentPlayer.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_NORMAL) {
                                        currentPlayer.getCurrentPlayer().startPlayLogic();
                                    } else {
                                        currentPlayer.getCurrentPlayer().onVideoResume();
                                    }
                                }
                            } else if ((currentPlay2.top != 0 || currentPlay2.bottom != videoHeight2)) { //不可见
                                // Pauses the shared manager only when the rect's bottom exceeds
                                // the height, e.g. height 400 and rect 500..900; a player cut off
                                // at the bottom, rect 0..250, is left alone.
                                if (currentPlayer.getCurrentPlayer() != null && currentPlay2.bottom > videoHeight2) {
                                    GSYVideoManager.onPause();
                                }
                            }

                        } else if (type == 3) {
                            currentPlayer = player;
                            player.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (currentPlayer.getCurrentPlayer() != null) {
                                            if (currentPlayer.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_NORMAL) {
                                           
                                                currentPlayer.getCurrentPlayer().startPlayLogic();
                                            } else {
                                                currentPlayer.getCurrentPlayer().onVideoResume();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e("视频自动播放", e.toString());
                                    }
                                }
                            }, 300);
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the view's on-screen box with the screen size, counting the status bar in the
     * height; any edge outside, e.g. a y of -10, returns true.
     */
    private boolean isOutOfScreen(View view, Context ctx) {
        int screenWidth = CommonUtil.getScreenWidth(ctx);
        int screenHeight = CommonUtil.getScreenHeight(ctx) + CommonUtil.getStatusBarHeight(ctx);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int x = locations[0];
        int y = locations[1];
        int w = view.getWidth();
        int h = view.getHeight();
        int outW = x + w;
        int outH = y + h;
        return x < 0 || outW > screenWidth || y < 0 || outH > screenHeight;
    }

    private void confirmMobileData(GSYBaseVideoPlayer videoPlayer, Context ctx) {
        // Without any network only a toast is shown and nothing plays.
        if (!NetworkUtils.isAvailable(ctx)) {
            ToastUtils.show(ctx.getResources().getString(R.string.no_net));
        } else {
            // Only the confirm callback here starts playback and stores the needShowWifiTip flag
            // as false.
            new ConfirmDialog.Builder(ctx)
                    .setTitle(null)
                    .setCancel("停止播放")
                    .setConfirm("继续播放")
                    .setMessage(ctx.getResources().getString(R.string.tips_not_wifi))
                    .setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            videoPlayer.startPlayLogic();
                            //释放掉 网络弹窗的开关，每次只能提示一次
                            MMKV.defaultMMKV().encode("needShowWifiTip", false);
                        }
                    })
                    .show();
        }
    }

    private void playWithWifiCheck(GSYBaseVideoPlayer videoPlayer, Context ctx) {
        // The flag defaults to true, so the dialog appears on mobile data until a user confirms
        // once; on Wi-Fi, or after that, playback starts directly.
        if (MMKV.defaultMMKV().getBoolean("needShowWifiTip",true) && !CommonUtil.isWifiConnected(ctx)) {
            confirmMobileData(videoPlayer, ctx);
        } else {
            videoPlayer.startPlayLogic();
        }
    }


    /**
     * Inner class so it can read the helper's minY and maxY bounds.
     */
    public class PlayCheckTask implements Runnable {
        public GSYBaseVideoPlayer player;

        public PlayCheckTask(GSYBaseVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            if (player != null) {
                int[] loc = new int[2];
                player.getLocationOnScreen(loc);
                // Uses the player's vertical center on screen: top at 300 and height 200 give 400,
                // which with minY 100 and maxY 800 starts playback; both bounds are inclusive.
                int locY = loc[1] + player.getHeight()/ 2;
                boolean isTopIn = locY >= minY && locY <= maxY;
                if (isTopIn) {
                    player.startPlayLogic();
                }
            }
        }
    }
}
