/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate): the error codes the in-process chat
   answers with. */
package com.hyphenate;

public class EMError {

    public static final int EM_NO_ERROR = 0;
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_PARAM = 205;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int FILE_INVALID = 401;
    public static final int MESSAGE_INVALID = 500;
}
