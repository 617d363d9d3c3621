/*
 * Handles taps on pet-family invite chat rows. After the base click handling runs, it reads the
 * custom message's string params. When shareType is "17", it opens InviteFamilyActivity with the
 * family id, inviter id, name, images and the message's conversation id.
 */
package app.ui.chat;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.ui.activity.InviteFamilyActivity;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public class PetFamilyInviteViewHolder extends EaseChatRowViewHolder {
    public PetFamilyInviteViewHolder(@NonNull @NotNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        try {
            String shareType = params.get("shareType");
            String name = params.get("name");
            String images = params.get("images");
            String count = params.get("count");
            String title = params.get("title");
            String familyId = params.get("familyId");
            String initiateUserId = params.get("initiateUserId");

            // Any shareType other than "17" does nothing. A missing shareType makes this switch
            // throw NullPointerException, which the catch below only prints, so no screen opens.
            switch (shareType) {
                case "17":
                    Intent intent= new Intent(getContext(), InviteFamilyActivity.class);
                    // A param missing from the map is put as a null extra, without an error.
                    intent.putExtra("familyId",familyId);
                    intent.putExtra("initiateUserId", initiateUserId);
                    intent.putExtra("name", name);
                    intent.putExtra("images", images);
                    intent.putExtra("conversationId", message.conversationId());
                    getContext().startActivity(intent);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
