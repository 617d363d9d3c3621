/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.viewholder): the view holder of an image row;
   a bubble click opens the picture full screen (EaseShowBigImageActivity). */
package com.hyphenate.easeui.viewholder;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;

public class EaseImageViewHolder extends EaseChatRowViewHolder {

    public EaseImageViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    /**
     * Unlike the kit's image holder, this sends no read ack for a received image before opening
     * it.
     */
    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        if (!(message.getBody() instanceof EMImageMessageBody)) {
            return;
        }
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        Intent intent = new Intent(getContext(), EaseShowBigImageActivity.class);
        intent.putExtra("uri", body.getLocalUri());
        intent.putExtra("messageId", message.getMsgId());
        intent.putExtra("filename", body.getFileName());
        getContext().startActivity(intent);
    }
}
