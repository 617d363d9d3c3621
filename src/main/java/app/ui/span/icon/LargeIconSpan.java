/*
 * Wraps a bitmap as an inline image span after scaling it to a 22dp square, converted to pixels
 * for the given context, with filtering on.
 */
package app.ui.span.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import app.util.DensityUtil2;
import org.jetbrains.annotations.NotNull;

public class LargeIconSpan extends ImageSpan {

    public LargeIconSpan(@NonNull @NotNull Bitmap bitmap, Context ctx) {
        super(Bitmap.createScaledBitmap(bitmap,
            DensityUtil2.dp2px(ctx, 22.0F),
            DensityUtil2.dp2px(ctx, 22.0F),
            true));
    }
}
