/*
 * Inflates or wraps the chat_beta_activity layout and gathers twenty-one child views plus the
 * LinearLayout root into one immutable holder. The inflate overloads build the tree and hand it to
 * bind. Bind looks each required id up in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so callers get either a fully populated binding or an exception, never a partial
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatBetaActivityBinding implements ViewBinding {

    /**
     * Root of the layout. The same instance is also published as body, because bind passes the
     * root view for both arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below is final and set only from a lookup that returned non-null, so none
     * of them is null once the object exists.
     */
    @NonNull
    public final LinearLayout chatMenuContainer;

    @NonNull
    public final WrapRecyclerView messageList;

    @NonNull
    public final ShapeEditText messageInput;

    @NonNull
    public final FrameLayout extendMenuContainer;

    @NonNull
    public final FrameLayout messageContainer;

    @NonNull
    public final ImageView emojiButton;

    @NonNull
    public final ImageView pictureButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView voiceButton;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView micImage;

    @NonNull
    public final TextView recordingHint;

    @NonNull
    public final SmartRefreshLayout statusRefresh;

    /**
     * Not found by id: it is the root view itself cast to LinearLayout, so it can never be
     * reported missing and always equals getRoot().
     */
    @NonNull
    public final LinearLayout body;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView focusButton;

    @NonNull
    public final ShapeTextView sendButton;

    @NonNull
    public final ShapeTextView voiceTextButton;

    @NonNull
    public final LinearLayout voiceRecorderView;

    /**
     * Only bind calls this, after all lookups have succeeded. The argument order must stay in step
     * with the call in bind, since several adjacent parameters share a type and a swap would
     * compile silently.
     */
    private ChatBetaActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chatMenuContainer, @NonNull WrapRecyclerView messageList,
            @NonNull ShapeEditText messageInput, @NonNull FrameLayout extendMenuContainer,
            @NonNull FrameLayout messageContainer, @NonNull ImageView emojiButton,
            @NonNull ImageView pictureButton, @NonNull ImageView iconImage,
            @NonNull ImageView voiceButton, @NonNull ConstraintLayout inputLayout,
            @NonNull LinearLayout containerLayout, @NonNull ImageView micImage,
            @NonNull TextView recordingHint, @NonNull SmartRefreshLayout statusRefresh,
            @NonNull LinearLayout body, @NonNull StatusLayout statusLayout,
            @NonNull TitleBar titleBar, @NonNull ShapeTextView focusButton,
            @NonNull ShapeTextView sendButton, @NonNull ShapeTextView voiceTextButton,
            @NonNull LinearLayout voiceRecorderView) {
        this.rootView = rootView;
        this.chatMenuContainer = chatMenuContainer;
        this.messageList = messageList;
        this.messageInput = messageInput;
        this.extendMenuContainer = extendMenuContainer;
        this.messageContainer = messageContainer;
        this.emojiButton = emojiButton;
        this.pictureButton = pictureButton;
        this.iconImage = iconImage;
        this.voiceButton = voiceButton;
        this.inputLayout = inputLayout;
        this.containerLayout = containerLayout;
        this.micImage = micImage;
        this.recordingHint = recordingHint;
        this.statusRefresh = statusRefresh;
        this.body = body;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
        this.focusButton = focusButton;
        this.sendButton = sendButton;
        this.voiceTextButton = voiceTextButton;
        this.voiceRecorderView = voiceRecorderView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root receives no layout parameters from a container and is returned
     * unattached.
     */
    @NonNull
    public static ChatBetaActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBetaActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here, so parent only supplies layout parameters. Adding to the
        // parent happens in the next step, and a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.chat_beta_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById searches the root and its descendants, so whether the tree was just added
        // to a parent does not change what bind finds.
        return bind(root);
    }

    /**
     * Requires a LinearLayout root; any other root type makes the casts further down throw
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public static ChatBetaActivityBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        // The block is left either by a break after id is recorded or by the return at its end, so
        // the two statements after it run only on failure.
        missingId: {
            LinearLayout chatMenuContainer = rootView.findViewById(R.id.chat_menu_container);
            if (chatMenuContainer == null) {
                id = R.id.chat_menu_container;
                break missingId;
            }

            WrapRecyclerView messageList = rootView.findViewById(R.id.chatMessageList);
            if (messageList == null) {
                id = R.id.chatMessageList;
                break missingId;
            }

            ShapeEditText messageInput = rootView.findViewById(R.id.etMessage);
            if (messageInput == null) {
                id = R.id.etMessage;
                break missingId;
            }

            FrameLayout extendMenuContainer = rootView.findViewById(R.id.extend_menu_container);
            if (extendMenuContainer == null) {
                id = R.id.extend_menu_container;
                break missingId;
            }

            FrameLayout messageContainer = rootView.findViewById(R.id.fl_message_container);
            if (messageContainer == null) {
                id = R.id.fl_message_container;
                break missingId;
            }

            ImageView emojiButton = rootView.findViewById(R.id.iv_chat_emoji);
            if (emojiButton == null) {
                id = R.id.iv_chat_emoji;
                break missingId;
            }

            ImageView pictureButton = rootView.findViewById(R.id.iv_chat_picture);
            if (pictureButton == null) {
                id = R.id.iv_chat_picture;
                break missingId;
            }

            ImageView iconImage = rootView.findViewById(R.id.iv_icon);
            if (iconImage == null) {
                id = R.id.iv_icon;
                break missingId;
            }

            ImageView voiceButton = rootView.findViewById(R.id.iv_voice);
            if (voiceButton == null) {
                id = R.id.iv_voice;
                break missingId;
            }

            ConstraintLayout inputLayout = rootView.findViewById(R.id.layoutInput);
            if (inputLayout == null) {
                id = R.id.layoutInput;
                break missingId;
            }

            LinearLayout containerLayout = rootView.findViewById(R.id.ll_container);
            if (containerLayout == null) {
                id = R.id.ll_container;
                break missingId;
            }

            ImageView micImage = rootView.findViewById(R.id.mic_image);
            if (micImage == null) {
                id = R.id.mic_image;
                break missingId;
            }

            TextView recordingHint = rootView.findViewById(R.id.recording_hint);
            if (recordingHint == null) {
                id = R.id.recording_hint;
                break missingId;
            }

            // For example, if both rl_status_refresh and titleBar are absent, the search stops
            // here and the message names rl_status_refresh, because only the first gap in this
            // order is reported.
            SmartRefreshLayout statusRefresh = rootView.findViewById(R.id.rl_status_refresh);
            if (statusRefresh == null) {
                id = R.id.rl_status_refresh;
                break missingId;
            }

            // No null check is needed because the root itself is used. A wrong root type surfaces
            // as ClassCastException, not as a missing view.
            LinearLayout body = (LinearLayout) rootView;

            StatusLayout statusLayout = rootView.findViewById(R.id.statusLayout);
            if (statusLayout == null) {
                id = R.id.statusLayout;
                break missingId;
            }

            TitleBar titleBar = rootView.findViewById(R.id.titleBar);
            if (titleBar == null) {
                id = R.id.titleBar;
                break missingId;
            }

            ShapeTextView focusButton = rootView.findViewById(R.id.tv_focus);
            if (focusButton == null) {
                id = R.id.tv_focus;
                break missingId;
            }

            ShapeTextView sendButton = rootView.findViewById(R.id.tv_send);
            if (sendButton == null) {
                id = R.id.tv_send;
                break missingId;
            }

            ShapeTextView voiceTextButton = rootView.findViewById(R.id.tvVoice);
            if (voiceTextButton == null) {
                id = R.id.tvVoice;
                break missingId;
            }

            LinearLayout voiceRecorderView = rootView.findViewById(R.id.voice_recorder_view);
            if (voiceRecorderView == null) {
                id = R.id.voice_recorder_view;
                break missingId;
            }

            // Reached only when all lookups succeeded. The root is cast again for rootView, so
            // rootView and body end up as the same object.
            return new ChatBetaActivityBinding((LinearLayout) rootView, chatMenuContainer,
                    messageList, messageInput, extendMenuContainer, messageContainer, emojiButton,
                    pictureButton, iconImage, voiceButton, inputLayout, containerLayout, micImage,
                    recordingHint, statusRefresh, body, statusLayout, titleBar, focusButton,
                    sendButton, voiceTextButton, voiceRecorderView);
        }
        // Turns the numeric id into its full resource name for the message. Per the Resources API,
        // this throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds a binding with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
