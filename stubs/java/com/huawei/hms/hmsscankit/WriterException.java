/* Stand-in for Huawei HMS Scan Kit (com.huawei.hms.hmsscankit): WriterException, thrown when a code
 * picture cannot be made. */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(String message) {
        super(message);
    }
}
