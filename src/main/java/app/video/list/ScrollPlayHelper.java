/*
 * Records the visible range of a RecyclerView from scroll callbacks and, when the scroll state
 * changes, scans the visible children for a video player inside the view with listViewId. It then
 * starts, resumes or pauses that player depending on how much of it is visible and on an action
 * code. onScrolled must run before a state change so that visibleItemCount bounds the scan. The
 * player chosen is kept in currentPlayer, which getCurrentPlayer3 returns. Starts from an idle or
 * error state go through playIfAllowed, which may first ask the user about playing without Wi-Fi.
 */
package app.video.list;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;
import app.pet.dialog.ConfirmDialog;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;

import timber.log.Timber;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class ScrollPlayHelper {
    private PlayCheckTask checkTask;
    private GSYBaseVideoPlayer currentPlayer;
    /**
     * View id looked up in each list item; the first child of that container is expected to be the
     * player.
     */
    private final int listViewId;
    /**
     * Inclusive screen-y bounds that PlayCheckTask compares the player's vertical center against.
     */
    private final int minY;
    private final int maxY;

    private int firstVisibleItem = 0;
    private int lastVisibleItem = 0;
    /**
     * Upper bound of the child index scan in playVisibleVideo; it stays 0 until onScrolled runs,
     * so only child 0 is examined before then.
     */
    private int visibleItemCount = 0;

    private final Handler handler = new Handler();

    public ScrollPlayHelper(int listViewId, int minY, int maxY) {
        this.listViewId = listViewId;
        this.minY = minY;
        this.maxY = maxY;
    }

    public GSYBaseVideoPlayer getCurrentPlayer3() {
        return currentPlayer;
    }

    /**
     * 正在滚动
     */
    public void onScrolled(RecyclerView recyclerView, int first, int last, int count) {
        Timber.i("http  firstVisibleItem = " + first + " lastVisibleItem = " + last + " visibleItemCount = " + count);
        // Only stores the range; playback changes happen later in onScrollStateChanged.
        firstVisibleItem = first;
        lastVisibleItem = last;
        visibleItemCount = count;
    }

    /**
     * 滑动状态改变
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE://停止滚动
                Timber.i("http" + " =====SCROLL_STATE_IDLE");
                playVisibleVideo(recyclerView, 1);
                // 播放item变化
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING: //拖动
                // Action 2 makes a fully visible paused player pause through the manager instead
                // of resuming.
                playVisibleVideo(recyclerView, 2);
                break;
            case 288672:
                playVisibleVideo(recyclerView, 3);
                break;
        }
    }
    /**
     * 自动播放
     */
    public void playVisibleVideo(RecyclerView recyclerView, int action) {
        if (recyclerView == null) {
            return;
        }
        int i;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Cleared before the scan so that no earlier player is returned when no child qualifies.
        currentPlayer = null;
        // Indices 0 through visibleItemCount inclusive are tried, and indices with no child are
        // skipped.
        for (i = 0; i <= visibleItemCount; i++) {
            if (layoutManager == null || layoutManager.getChildAt(i) == null) {
                continue;
            }
            if (layoutManager.getChildAt(i).findViewById(listViewId) == null) {
                continue;
            }
            FlowViewGroup ffView = layoutManager.getChildAt(i).findViewById(listViewId);
            if (ffView.getChildCount() == 0) {
                return;
            }
            if (!(ffView.getChildAt(0) instanceof StandardGSYVideoPlayer)) {
                continue;
            }
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) ffView.getChildAt(0);
            Rect videoRect = new Rect();
            // The local visible rect uses the player's own coordinates, so full visibility means
            // top 0 and bottom equal to the height; for example, a 400 px player with its upper
            // 100 px off screen gives top 100 and fails this check.
            player.getLocalVisibleRect(videoRect);
            int videoHeight = player.getHeight();
            Timber.i("http" + " ====" + i + " rect.top = " + videoRect.top + " rect.bottom = " + videoRect.bottom + " player.getHeight = " + player.getHeight());

            if (videoRect.top == 0 && videoRect.bottom == videoHeight) {
                // 正常完整的视频画面
                currentPlayer = player;

                // A player that has never started or has failed goes through the Wi-Fi check,
                // while a paused one is resumed unless the user is dragging.
                if (player.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL || player.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_ERROR) {
                    playIfAllowed(currentPlayer, currentPlayer.getContext());
                } else if (player.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                    if (action != 2) {
                        currentPlayer.onVideoResume();
                    } else {
                        GSYVideoManager.onPause();
                    }
                }
                // The first fully visible player ends the scan, so later children are left
                // untouched.
                return;

            } else if (action == 1) {

                // When scrolling stops, a partly visible player is still stored as currentPlayer,
                // so the last such child scanned is the one kept.
                currentPlayer = player;
                Rect currentVideoRect = new Rect();
                int currentPlayerHeight = currentPlayer.getHeight();
                // The global rect is in window coordinates, so top 0 here means the player sits at
                // the very top of the window rather than being unclipped.
                currentPlayer.getGlobalVisibleRect(currentVideoRect);
                if (currentVideoRect.top == 0 && currentVideoRect.bottom == currentPlayerHeight) {
                    // 完整播放,继续播放
                    if (currentPlayer.getCurrentPlayer() != null) {
                        if (currentPlayer.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL) {
                            currentPlayer.getCurrentPlayer().startPlayLogic();
                        } else {
                            currentPlayer.getCurrentPlayer().onVideoResume();
                        }
                    }
                } else if (currentVideoRect.top != 0 || currentVideoRect.bottom != currentPlayerHeight) {

                    // Playback is paused only when the global bottom lies below the player's
                    // height.
                    if (currentPlayer.getCurrentPlayer() != null && currentVideoRect.bottom > currentPlayerHeight) {
                        GSYVideoManager.onPause();
                    }
                }

            } else if (action == 3) {
                currentPlayer = player;
                // Action 3 starts playback after 300 ms; the runnable reads the field at run time,
                // so a later scan that reassigns currentPlayer changes which player it acts on.
                player.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            if (currentPlayer.getCurrentPlayer() == null) return;
                            if (currentPlayer.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL) {
                                currentPlayer.getCurrentPlayer().startPlayLogic();
                            } else {
                                currentPlayer.getCurrentPlayer().onVideoResume();
                            }

                        } catch (Exception e) {
                            // Any failure during the delayed start is logged and otherwise
                            // ignored.
                            Log.e("视频自动播放", e.toString());
                        }
                    }
                }, 300);
            }
        }
    }

    /**
     * Starts the player when its vertical center lies between minY and maxY.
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
                // Example: a player whose top is at y 500 with height 400 has its center at 700
                // and starts only if minY ≤ 700 ≤ maxY.
                int center = loc[1] + player.getHeight() / 2;
                boolean inScreen = center >= minY && center <= maxY;
                if (inScreen) {
                    player.startPlayLogic();
                }
            }
        }
    }


    private void showWifiDialog(GSYBaseVideoPlayer player, Context context) {
        // Without any network the user gets a toast and no dialog.
        if (!NetworkUtils.isAvailable(context)) {
            ToastUtils.show(context.getResources().getString(R.string.no_net));
            return;
        }
        // Only the confirm button starts playback and clears the flag, so later non-Wi-Fi starts
        // skip this dialog.
        new ConfirmDialog.Builder(context).setTitle(null).setCancel("停止播放").setConfirm("继续播放").setMessage(context.getResources().getString(R.string.tips_not_wifi)).setListener(  new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                player.startPlayLogic();
                MMKV.defaultMMKV().encode("needShowWifiTip",false);
            }
        }).show();

    }


    private void playIfAllowed( GSYBaseVideoPlayer player,Context context) {
        // The flag defaults to true when it was never stored, so the dialog appears on any
        // non-Wi-Fi start until the user confirms once.
        if (MMKV.defaultMMKV().getBoolean("needShowWifiTip", true) && !CommonUtil.isWifiConnected(context)) {
            showWifiDialog(player, context);
            return;
        }
        player.startPlayLogic();
    }


}
