/*
 * Handles the server reply to a follow toggle made on UserHomeActivity, reading and writing that
 * activity's user data and binding through its getters. A positive is_subscribe in the reply marks
 * the button as followed. The value 2 also sends a text message to the viewed user through the
 * chat client and opens ChatActivity on that conversation. Every successful reply ends by posting
 * two refresh events on the default EventBus, whatever the follow state.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.FocusFriendModel;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of a follow toggle on UserHomeActivity; it updates the button and broadcasts refresh
 * events.
 */
public class FocusCallback extends HttpCallback<HttpData<FocusFriendModel>> {
    private final UserHomeActivity activity;

    public FocusCallback(UserHomeActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<FocusFriendModel> result) {
        // When the reply carries no data, the stored is_subscribe keeps its old value, yet the
        // else branch below still shows the unfollowed label.
        if (result.getData() != null) {
            activity.getUserData().is_subscribe = result.getData().is_subscribe;
        }
        if (result.getData() != null && result.getData().is_subscribe > 0) {
            activity.getBinding().userInfo.btnFocus.setText("已关注");
            activity.getBinding().userInfo.btnFocus.setSelected(true);
            // Reads the value just copied from the reply, so when data is present it equals
            // result.getData().is_subscribe.
            if (activity.getUserData().is_subscribe == 2) {
                EMMessage message = EMMessage.createTextSendMessage(activity.getString(R.string.chat_become_friend_hint), String.valueOf(activity.getUserInfo().user_id));
                message.setChatType(EMMessage.ChatType.Chat);
                EMClient.getInstance().chatManager().sendMessage(message);
                Intent intent = new Intent(activity.getContext(), ChatActivity.class);
                intent.putExtra("conversationId", String.valueOf(activity.getUserInfo().user_id));
                intent.putExtra("chatType", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.getContext().startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("CHAT_REFRESH"));
            }
        } else {
            activity.getBinding().userInfo.btnFocus.setText("+关注");
            activity.getBinding().userInfo.btnFocus.setSelected(false);
        }
        EventBus.getDefault().post(new MessageEvent("USER_HOME_UPDATE"));
        EventBus.getDefault().post(new MessageEvent("media_delete"));
    }
}
