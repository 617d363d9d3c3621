/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat.presenter): what the message
   presenter reports to the chat layout. */
package com.hyphenate.easeui.modules.chat.presenter;

import com.hyphenate.chat.EMMessage;

public interface IHandleMessageView {

    void sendMessageFinish(EMMessage message);

    void onPresenterMessageSuccess(EMMessage message);

    void onPresenterMessageError(EMMessage message, int code, String error);

    void deleteLocalMessageSuccess(EMMessage message);
}
