/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat.interfaces): the "more" panel of
   the chat input (picture, camera, video ...). */
package com.hyphenate.easeui.modules.chat.interfaces;

public interface IChatExtendMenu {

    void clear();

    void registerMenuItem(String name, int drawableRes, int itemId);

    void registerMenuItem(int nameRes, int drawableRes, int itemId);

    void setEaseChatExtendMenuItemClickListener(EaseChatExtendMenuItemClickListener listener);
}
