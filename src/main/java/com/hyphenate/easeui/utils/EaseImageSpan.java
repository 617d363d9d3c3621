/*
 * An ImageSpan that draws its bitmap scaled, with filtering, to a 21 by 21 dp square, whatever
 * size the source bitmap has.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class EaseImageSpan extends ImageSpan {
	public EaseImageSpan(Context context, @NonNull Bitmap b) {
		super(Bitmap.createScaledBitmap(b,AndroidUtils.dp2px(context, 21), AndroidUtils.dp2px(context, 21),true));
	}
}
