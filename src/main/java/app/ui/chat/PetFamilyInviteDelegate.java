/*
 * Chat adapter delegate that claims custom messages with the event "pet_family_invite". It draws
 * them with ChatPetFamilyInviteText and handles taps through PetFamilyInviteViewHolder.
 */
package app.ui.chat;

import android.view.View;
import android.view.ViewGroup;

import cn.jalvanex.pet.widget.chat.ChatPetFamilyInviteText;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class PetFamilyInviteDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {


    @Override
    public EaseChatRowViewHolder createViewHolder(View itemView, MessageListItemClickListener listener) {
        return new PetFamilyInviteViewHolder(itemView, listener);
    }

    @Override
    public EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // Builds a new row on each call, using the parent's Context.
        return new ChatPetFamilyInviteText(parent.getContext(), isSender);
    }

    @Override
    public boolean isForViewType(EMMessage message, int position) {
        // Only custom messages are cast to EMCustomMessageBody; any other type returns false
        // before the cast. The event match is exact and case-sensitive.
        if (message.getType() == EMMessage.Type.CUSTOM) {
            EMCustomMessageBody eMCustomMessageBody = (EMCustomMessageBody) message.getBody();
            return eMCustomMessageBody.event().equals("pet_family_invite");
        }
        return false;
    }
}
