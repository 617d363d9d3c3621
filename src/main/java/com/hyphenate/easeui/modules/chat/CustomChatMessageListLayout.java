/*
 * A chat message list layout that behaves like its parent, except that every measure pass discards
 * the height the parent view requested and forces an exact height of 800 pixels; the width spec is
 * passed through unchanged.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;

public class CustomChatMessageListLayout extends EaseChatMessageListLayout {
    public CustomChatMessageListLayout(Context context) {
        super(context);
    }

    public CustomChatMessageListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomChatMessageListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度固定为800像素
        heightMeasureSpec=MeasureSpec.makeMeasureSpec(800,MeasureSpec.EXACTLY);
        // The spec has to be replaced before this call, because the parent measures itself and its
        // children against the height it is given here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
