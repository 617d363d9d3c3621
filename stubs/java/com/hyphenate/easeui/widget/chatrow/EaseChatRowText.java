/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.widget.chatrow): the row of a text message,
   built in code. Messages no other row takes show their one-line summary here. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseChatRowText extends EaseChatRowInCode {

    private TextView contentView;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected View createContentView(Context context) {
        contentView = new TextView(context);
        contentView.setTextSize(16);
        contentView.setTextColor(Color.BLACK);
        contentView.setMaxWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.65f));
        return contentView;
    }

    public TextView getContentView() {
        return contentView;
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(EaseCommonUtils.getMessageDigest(message, getContext()));
    }
}
