/* Stand-in for Huawei HMS Scan Kit (com.huawei.hms.ml.scan): HmsScanAnalyzerOptions, the code types and
 * photo mode for ScanUtil.decodeWithBitmap. */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    final int scanTypes;
    final boolean photoMode;

    private HmsScanAnalyzerOptions(int scanTypes, boolean photoMode) {
        this.scanTypes = scanTypes;
        this.photoMode = photoMode;
    }

    public static class Creator {

        private int scanTypes;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            int types = type;
            if (moreTypes != null) {
                for (int more : moreTypes) {
                    types |= more;
                }
            }
            this.scanTypes = types;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes, photoMode);
        }
    }
}
