/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat.interfaces): clicks in an emoji
   panel. */
package com.hyphenate.easeui.modules.chat.interfaces;

public interface EaseEmojiconMenuListener {

    void onExpressionClicked(Object emojicon);

    void onDeleteImageClicked();
}
