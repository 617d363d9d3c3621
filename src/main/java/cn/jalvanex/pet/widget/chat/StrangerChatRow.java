/*
 * Shows a chat row whose main text comes from the message's "message" attribute and whose hint
 * line comes from its "content" attribute, using the EaseChatRow hooks. onInflateView and
 * onFindViewById bind the views that onSetUpView then fills. The status callbacks switch the
 * progress bar and status icon on and off. Tapping the delivered icon plays a rotation and, when
 * it ends, asks the item listener to resend. Read counts for ding messages reach the acked view
 * through onAckUserUpdate, which posts the update to that view's thread.
 */
package cn.jalvanex.pet.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvanex.pet.R;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTranslationResult;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseCustomSmileUtils;
import com.hyphenate.easeui.widget.chatrow.AutolinkSpan;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.List;

public class StrangerChatRow extends EaseChatRow {

    /**
     * Turns a list of acked user ids into a read count, which is the list's size.
     */
    private final EaseDingMessageHelper.IAckUserUpdateListener ackUserUpdateListener = userIds -> handleAckUserUpdate(userIds);
    private TextView contentView;
    private TextView subContentView;
    private ImageView translationStatusView;
    private View subBubbleView;
    private ImageView deliveredView;
    private TextView hintView;

    public StrangerChatRow(Context context, boolean isSender) {
        super(context, isSender);
    }


    private void handleAckUserUpdate(List<String> userIds) {
        onAckUserUpdate(userIds.size());
    }

    private void showAckedCount(int count) {
        // Only the sending side shows the count. The caller must make sure ackedView is non-null,
        // which onAckUserUpdate checks before posting.
        if (isSender()) {
            ackedView.setVisibility(View.VISIBLE);
            ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
        }
    }

    private void replaceSpan() {
        // swap the URL spans of the content for autolink spans
        Spannable span = (Spannable) contentView.getText();
        URLSpan[] urlSpans = span.getSpans(0, span.length(), URLSpan.class);
        for (int i = 0; i < urlSpans.length; i++) {
            String url = urlSpans[i].getURL();
            // Only the first place the URL appears in the text is found, so two spans with the
            // same URL both land on that first place.
            int start = span.toString().indexOf(url);
            int end = start + url.length();
            if (start == -1) {
                if (url.contains("http://")) {
                    url = url.replace("http://", "");
                } else if (url.contains("https://")) {
                    url = url.replace("https://", "");
                } else if (url.contains("rtsp://")) {
                    url = url.replace("rtsp://", "");
                }
                start = span.toString().indexOf(url);
                end = start + url.length();
            }
            // If the URL still isn't found, the original URLSpan stays in place. The new span
            // keeps the full URL from getURL, not the stripped one.
            if (start != -1) {
                span.removeSpan(urlSpans[i]);
                span.setSpan(new AutolinkSpan(urlSpans[i].getURL()), start, end, 18);
            }
        }
    }

    /**
     * Either view may be missing from the inflated layout, so each is null-checked before use.
     */
    private void setStatus(int progressVisibility, int statusVisibility) {
        if (progressBar != null) {
            progressBar.setVisibility(progressVisibility);
        }
        if (statusView != null) {
            statusView.setVisibility(statusVisibility);
        }
    }

    public void onAckUserUpdate(int count) {
        if (ackedView == null) return;
        // Posting lets this be called from any thread, while the text change runs on the view's
        // own thread.
        ackedView.post(() -> showAckedCount(count));
    }

    @Override
    public void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
        subContentView = findViewById(R.id.tv_subContent);
        translationStatusView = findViewById(R.id.translation_status);
        subBubbleView = findViewById(R.id.subBubble);
        deliveredView = findViewById(R.id.iv_chat_delivered);
        hintView = findViewById(R.id.tv_hint);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(R.layout.ease_row_sent_stranger, this);
    }

    @Override
    public void onMessageCreate() {
        setStatus(View.VISIBLE, View.GONE);
    }

    @Override
    public void onMessageError() {
        super.onMessageError();
        setStatus(View.GONE, View.VISIBLE);
    }

    @Override
    public void onMessageInProgress() {
        setStatus(View.VISIBLE, View.GONE);
    }

    @Override
    public void onMessageSuccess() {
        setStatus(View.GONE, View.GONE);
        // For the sender of a ding message, shows the stored group ack count once the send
        // succeeds.
        if (isSender() && EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                int count = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }
    }

    @Override
    public void onSetUpView() {
        EMMessageBody txtBody = message.getBody();
        // The hint is made visible before the null check, so a message without a body still shows
        // it, while the other views are left untouched.
        hintView.setVisibility(View.VISIBLE);
        if (txtBody == null) {
            return;
        }
        // Missing attributes fall back to "", which leaves empty text rather than null.
        String content = message.getStringAttribute("message", "");
        String translationContent = message.getStringAttribute("content", "");
        Spannable span = EaseCustomSmileUtils.getSmiledText(context, content);
        contentView.setText(span, TextView.BufferType.SPANNABLE);
        contentView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Tags the content view so the long click is recorded on it before the listener
                // handles it. Returns false when there is no listener, so the event is not
                // consumed.
                contentView.setTag(R.id.action_chat_long_click, true);
                if (itemClickListener != null) {
                    return itemClickListener.onBubbleLongClick(v, message);
                }
                return false;
            }
        });
        hintView.setText(translationContent);


        // During the rotation the hint is hidden. The resend request and showing the hint again
        // both wait for onAnimationEnd.
        deliveredView.setOnClickListener(view -> {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.chat_message_ratate);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    hintView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (itemClickListener != null) {
                        itemClickListener.onCustomResendClick(message);
                    }
                    hintView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(animation);

        });

        // Must run after setText with BufferType.SPANNABLE, because replaceSpan casts getText() to
        // Spannable.
        replaceSpan();

        //show translation bubble
        EMTranslationResult translationResult = EMClient.getInstance().translationManager().getTranslationResult(message.getMsgId());
        // The translation bubble is shown only when a result exists and is marked for display.
        // Otherwise it is set to GONE, so no earlier state is left showing.
        if (translationResult != null && translationResult.showTranslation()) {
            subBubbleView.setVisibility(View.VISIBLE);
            subContentView.setText(translationResult.translatedText());
            subBubbleView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long click on the translation bubble tags the content view, not the
                    // bubble itself, and passes the bubble as the clicked view.
                    contentView.setTag(R.id.action_chat_long_click, true);
                    if (itemClickListener != null) {
                        return itemClickListener.onBubbleLongClick(v, message);
                    }
                    return false;
                }
            });
            translationStatusView.setImageResource(R.drawable.translation_success);
        } else {
            subBubbleView.setVisibility(View.GONE);
        }
    }
}
