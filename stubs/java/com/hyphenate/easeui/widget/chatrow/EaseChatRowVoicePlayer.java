/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.widget.chatrow): plays voice messages, one at
   a time, with MediaPlayer. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.MediaPlayer;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.EMLog;

public class EaseChatRowVoicePlayer {

    private static final String TAG = "ConcurrentMediaPlayer";
    private static EaseChatRowVoicePlayer instance;

    private final Context context;
    private final MediaPlayer mediaPlayer;
    private String playingId;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    private EaseChatRowVoicePlayer(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.mediaPlayer = new MediaPlayer();
    }

    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new EaseChatRowVoicePlayer(context);
        }
        return instance;
    }

    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        try {
            return playingId != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Plays the voice message's local file; the listener hears when playing ends or stops. */
    public void play(final EMMessage message, final MediaPlayer.OnCompletionListener listener) {
        if (!(message.getBody() instanceof EMVoiceMessageBody)) {
            return;
        }
        if (isPlaying()) {
            stop();
        }
        playingId = message.getMsgId();
        onCompletionListener = listener;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, ((EMVoiceMessageBody) message.getBody()).getLocalUri());
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                    playingId = null;
                }
            });
            mediaPlayer.start();
        } catch (Exception e) {
            EMLog.e(TAG, "cannot play " + message.getMsgId() + ": " + e);
            playingId = null;
        }
    }

    public void stop() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            // Nothing was playing.
        }
        mediaPlayer.reset();
        MediaPlayer.OnCompletionListener listener = onCompletionListener;
        onCompletionListener = null;
        if (listener != null) {
            listener.onCompletion(mediaPlayer);
        }
    }

    public String getCurrentPlayingId() {
        return playingId;
    }
}
