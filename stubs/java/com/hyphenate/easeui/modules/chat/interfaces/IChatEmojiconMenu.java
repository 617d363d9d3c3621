/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat.interfaces): an emoji panel. */
package com.hyphenate.easeui.modules.chat.interfaces;

import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.List;

public interface IChatEmojiconMenu {

    void addEmojiconGroup(EaseEmojiconGroupEntity groupEntity);

    void addEmojiconGroup(List<EaseEmojiconGroupEntity> groupEntities);

    void removeEmojiconGroup(int position);

    void setTabBarVisibility(boolean isVisible);

    void setEmojiconMenuListener(EaseEmojiconMenuListener listener);
}
