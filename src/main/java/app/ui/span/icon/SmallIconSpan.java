/*
 * Wraps a bitmap as an inline image span after scaling it to an 18dp square, converted to pixels
 * for the given context, with filtering on.
 */
package app.ui.span.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import app.util.DensityUtil2;
import org.jetbrains.annotations.NotNull;

public class SmallIconSpan extends ImageSpan {

    public SmallIconSpan(@NonNull @NotNull Bitmap bitmap, Context ctx) {
        super(Bitmap.createScaledBitmap(bitmap,
            DensityUtil2.dp2px(ctx, 18.0F),
            DensityUtil2.dp2px(ctx, 18.0F),
            true));
    }
}
