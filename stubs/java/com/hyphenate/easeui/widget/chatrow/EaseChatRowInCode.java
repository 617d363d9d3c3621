/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.widget.chatrow): the frame of the kit's own
   rows, built in code instead of the kit's XML layouts: a timestamp line, then the avatar and the
   bubble (received: avatar left; sent: progress and failure mark, bubble, avatar right). */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.easeui.widget.EaseImageView;

abstract class EaseChatRowInCode extends EaseChatRow {

    // Set while the base constructor runs (onInflateView), so these fields have no initializers.
    private TextView builtTimestamp;
    private ImageView builtAvatar;
    private FrameLayout builtBubble;
    private ProgressBar builtProgress;
    private ImageView builtStatus;

    EaseChatRowInCode(Context context, boolean isSender) {
        super(context, isSender);
    }

    /** The view shown inside the bubble; called while the row is being built. */
    protected abstract View createContentView(Context context);

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onInflateView() {
        Context context = getContext();
        int padding = dp(8);
        setPadding(padding, padding / 2, padding, padding / 2);

        builtTimestamp = new TextView(context);
        builtTimestamp.setTextSize(12);
        builtTimestamp.setTextColor(Color.GRAY);
        builtTimestamp.setGravity(Gravity.CENTER);
        builtTimestamp.setVisibility(GONE);
        addView(builtTimestamp, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity((isSender ? Gravity.END : Gravity.START) | Gravity.TOP);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        builtAvatar = new EaseImageView(context);
        builtAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        builtAvatar.setBackgroundColor(0xFFDDDDDD);
        LayoutParams avatarParams = new LayoutParams(dp(40), dp(40));

        builtBubble = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(6));
        background.setColor(isSender ? 0xFFA0E759 : 0xFFFFFFFF);
        builtBubble.setBackground(background);
        builtBubble.setPadding(dp(10), dp(8), dp(10), dp(8));
        builtBubble.addView(createContentView(context));
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bubbleParams.leftMargin = dp(8);
        bubbleParams.rightMargin = dp(8);

        builtProgress = new ProgressBar(context);
        builtProgress.setVisibility(GONE);
        builtStatus = new ImageView(context);
        builtStatus.setImageResource(android.R.drawable.stat_notify_error);
        builtStatus.setVisibility(GONE);
        LayoutParams markParams = new LayoutParams(dp(20), dp(20));
        markParams.gravity = Gravity.CENTER_VERTICAL;

        if (isSender) {
            line.addView(builtProgress, markParams);
            line.addView(builtStatus, new LayoutParams(markParams));
            line.addView(builtBubble, bubbleParams);
            line.addView(builtAvatar, avatarParams);
        } else {
            line.addView(builtAvatar, avatarParams);
            line.addView(builtBubble, bubbleParams);
        }
    }

    @Override
    protected void onFindViewById() {
        timeStampView = builtTimestamp;
        userAvatarView = builtAvatar;
        bubbleLayout = builtBubble;
        progressBar = builtProgress;
        statusView = builtStatus;
    }
}
