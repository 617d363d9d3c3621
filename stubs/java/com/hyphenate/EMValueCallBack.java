/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate): the callback of an operation that
   answers a value or an error code. The in-process chat calls it on the caller's thread. */
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
