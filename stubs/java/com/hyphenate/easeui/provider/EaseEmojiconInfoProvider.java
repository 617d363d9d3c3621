/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.provider): the app's extra emojis: a map from
   emoji text to its picture (a drawable id or a file path). */
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.Map;

public interface EaseEmojiconInfoProvider {

    EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);

    Map<String, Object> getTextEmojiconMapping();
}
