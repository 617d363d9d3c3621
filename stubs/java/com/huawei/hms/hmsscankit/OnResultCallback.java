/* Stand-in for Huawei HMS Scan Kit (com.huawei.hms.hmsscankit): the callback of RemoteView's camera scan. */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
