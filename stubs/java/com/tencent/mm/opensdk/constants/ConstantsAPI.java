/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.constants; the served SDK's classes fail the desktop
 * JVM's bytecode verification): the command type of a sign-in (SendAuth) answer. */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {

    int COMMAND_SENDAUTH = 1;
}
