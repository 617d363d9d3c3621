/*
 * Keeps the library's light bar style and swaps in the app's own back icon and title text color,
 * both read from resources for the given context.
 */
package cn.jalvanex.pet.other;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cn.jalvanex.pet.R;

import com.hjq.bar.style.LightBarStyle;

/**
 *    desc   : 标题栏初始器（白底，应用的返回图标和文字颜色）
 */
public final class TitleBarStyle extends LightBarStyle {

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.back_ic);
    }

    @Override
    protected int getTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.common_text_color);
    }
}
