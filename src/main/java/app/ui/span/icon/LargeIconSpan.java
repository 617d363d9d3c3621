package app.ui.span.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

import b.b.n0;

import app.util.DensityUtil;

public class LargeIconSpan extends ImageSpan {

    public LargeIconSpan(@n0 @m.e.a.e_2 Bitmap bitmap, Context ctx) {
        // Scales the bitmap to a 22dp square before handing it to ImageSpan, so the icon size
        // follows screen density and not the source bitmap.
        super(Bitmap.createScaledBitmap(bitmap,
            DensityUtil.dpToPx(ctx, 22.0F),
            DensityUtil.dpToPx(ctx, 22.0F),
            true));
    }
}
