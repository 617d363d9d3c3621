/* Stand-in for Huawei HMS Scan Kit (com.huawei.hms.ml.scan): HmsScan, one decoded code and its text. */
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {

    /** The decoded text of the code. */
    public String originalValue;

    public String getOriginalValue() {
        return originalValue;
    }
}
