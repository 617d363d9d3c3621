/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat): the chat input area, built in
   code around the input bar (EaseChatPrimaryMenu). */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.EaseChatPrimaryMenuListener;

public class EaseChatInputMenu extends LinearLayout implements EaseChatPrimaryMenuListener {

    private final EaseChatPrimaryMenu primaryMenu;
    private ChatInputMenuListener menuListener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        // Only the input bar is built here; the UI kit's input menu also holds an emoji panel and
        // a "more" panel, which this stub does not create, so nothing opens them from this view.
        primaryMenu = new EaseChatPrimaryMenu(context);
        primaryMenu.setEaseChatPrimaryMenuListener(this);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void onSendBtnClicked(String content) {
        if (menuListener != null) {
            menuListener.onSendMessage(content);
        }
    }

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {
        if (menuListener != null) {
            menuListener.onTyping(s, start, before, count);
        }
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        return menuListener != null && menuListener.onPressToSpeakBtnTouch(v, event);
    }

    @Override
    public void onToggleVoiceBtnClicked() {
        if (menuListener != null) {
            menuListener.onToggleVoiceBtnClicked();
        } else {
            primaryMenu.showVoiceStatus();
        }
    }

    @Override
    public void onPhotoBtnClicked() {
        if (menuListener != null) {
            menuListener.onPhotoBtnClicked();
        }
    }
}
