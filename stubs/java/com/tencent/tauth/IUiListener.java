/* Stand-in for the Tencent QQ open SDK (com.tencent.tauth): IUiListener, the listener of a QQ call; the app
 * only hands it errors. */
package com.tencent.tauth;

public interface IUiListener {

    void onError(UiError error);
}
