/*
 * Holds one stranger chat row for the chat list and reuses the base row holder unchanged. The
 * constructor only forwards the row view and the list's click listener to it.
 */
package app.ui.chat;

import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * View holder of the stranger row. Its resend mark reports to the list listener itself
 * (StrangerChatRow), so the holder keeps the kit's plain click handling.
 */
public class StrangerViewHolder extends EaseChatRowViewHolder {
    public StrangerViewHolder(@NonNull @NotNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
}
