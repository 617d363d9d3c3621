/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.widget.chatrow): the row of an image message,
   built in code; the picture is fitted into the bubble. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.hyphenate.easeui.utils.EaseImageUtils;

public class EaseChatRowImage extends EaseChatRowInCode {

    private ImageView imageView;

    public EaseChatRowImage(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected View createContentView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    @Override
    protected void onSetUpView() {
        EaseImageUtils.showImage(getContext(), imageView, message);
    }
}
