/*
 * Chat adapter delegate that claims custom messages whose event is "shareCard". It draws them with
 * ChatRowTxtNew and passes taps to ShareCardViewHolder, which opens the shared item.
 */
package app.ui.chat;

import android.view.View;
import android.view.ViewGroup;

import cn.jalvanex.pet.widget.chat.ChatRowTxtNew;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ShareCardDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {
    @Override
    public EaseChatRowViewHolder createViewHolder(View itemView, MessageListItemClickListener listener) {
        return new ShareCardViewHolder(itemView, listener);
    }

    @Override
    public EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new ChatRowTxtNew(parent.getContext(), isSender);
    }

    @Override
    public boolean isForViewType(EMMessage message, int position) {
        // Non-custom messages return false before the body is cast; the event string must match
        // "shareCard" exactly, including case.
        if (message.getType() == EMMessage.Type.CUSTOM) {
            EMCustomMessageBody eMCustomMessageBody = (EMCustomMessageBody) message.getBody();
            return eMCustomMessageBody.event().equals("shareCard");
        }
        return false;
    }
}
