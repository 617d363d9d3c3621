/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelbase): a request WeChat sends to the app. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
