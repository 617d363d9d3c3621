/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate): the callback of an operation that
   answers success or an error code. The in-process chat calls it on the caller's thread. */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
