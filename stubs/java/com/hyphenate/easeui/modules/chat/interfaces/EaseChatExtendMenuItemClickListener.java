/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat.interfaces): a click on an item
   of the "more" panel. */
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

public interface EaseChatExtendMenuItemClickListener {

    void onChatExtendMenuItemClick(int itemId, View view);
}
