/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.utils): common helpers: a message's one-line
   summary and the external storage check. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.os.Environment;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The text of a text message; a bracketed type name for other messages. */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message == null || message.getType() == null) {
            return "";
        }
        switch (message.getType()) {
            case TXT:
                if (message.getBody() instanceof EMTextMessageBody) {
                    String text = ((EMTextMessageBody) message.getBody()).getMessage();
                    return text == null ? "" : text;
                }
                return "";
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case FILE:
                return "[文件]";
            case LOCATION:
                return "[位置]";
            case CUSTOM:
                return "[自定义消息]";
            default:
                return "";
        }
    }
}
