/* Stand-in for Huawei HMS Scan Kit (com.huawei.hms.ml.scan): HmsBuildBitmapOption, margin and colours of
 * a code picture made by ScanUtil.buildBitmap. */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {

    public final int bitmapMargin;
    public final int bitmapColor;
    public final int bitmapBackgroundColor;

    private HmsBuildBitmapOption(int bitmapMargin, int bitmapColor, int bitmapBackgroundColor) {
        this.bitmapMargin = bitmapMargin;
        this.bitmapColor = bitmapColor;
        this.bitmapBackgroundColor = bitmapBackgroundColor;
    }

    public static class Creator {

        private int bitmapMargin = 1;
        private int bitmapColor = Color.BLACK;
        private int bitmapBackgroundColor = Color.WHITE;

        public Creator setBitmapMargin(int bitmapMargin) {
            this.bitmapMargin = bitmapMargin;
            return this;
        }

        public Creator setBitmapColor(int bitmapColor) {
            this.bitmapColor = bitmapColor;
            return this;
        }

        public Creator setBitmapBackgroundColor(int bitmapBackgroundColor) {
            this.bitmapBackgroundColor = bitmapBackgroundColor;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(bitmapMargin, bitmapColor, bitmapBackgroundColor);
        }
    }
}
