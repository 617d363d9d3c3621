/*
 * Confirm-dialog listener holding a PlayerView and a MediaPlayer; confirming the dialog calls the
 * view's onCompletion with that player, and the dialog itself is not used.
 */
package app.ui;

import android.media.MediaPlayer;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.widget.PlayerView;

import com.hjq.base.BaseDialog;

public final class PlayerCompletionListener implements ConfirmDialog.ConfirmListener {
    public final PlayerView player;
    public final MediaPlayer mediaPlayer;

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        this.player.onCompletion(this.mediaPlayer);
    }

    public PlayerCompletionListener(PlayerView player, MediaPlayer mediaPlayer) {
        this.player = player;
        this.mediaPlayer = mediaPlayer;
    }
}
