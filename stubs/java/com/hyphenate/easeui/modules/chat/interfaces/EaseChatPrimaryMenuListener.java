/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat.interfaces): what the input bar
   (EaseChatPrimaryMenu) reports. */
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.MotionEvent;
import android.view.View;

/**
 * This stub lacks the kit's callbacks for the emoji and "more" toggles.
 */
public interface EaseChatPrimaryMenuListener {

    void onSendBtnClicked(String content);

    void onTyping(CharSequence s, int start, int before, int count);

    boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

    void onToggleVoiceBtnClicked();

    /** The app kit's picture button. */
    void onPhotoBtnClicked();
}
