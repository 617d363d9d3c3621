/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat): the chat screen's fragment. Its
   view is an EaseChatLayout (public field chatLayout) for the arguments "conversationId" and
   "chatType" (1 one-to-one, 2 group, 3 room). */
package com.hyphenate.easeui.modules.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.presenter.EaseHandleMessagePresenter;

public class EaseChatFragment extends Fragment {

    public static final String EXTRA_CONVERSATION_ID = "conversationId";
    public static final String EXTRA_CHAT_TYPE = "chatType";

    public EaseChatLayout chatLayout;
    protected String conversationId;
    protected int chatType = EaseHandleMessagePresenter.CHATTYPE_SINGLE;
    private OnChatLayoutListener listener;

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
        if (chatLayout != null) {
            chatLayout.setOnChatLayoutListener(listener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            conversationId = arguments.getString(EXTRA_CONVERSATION_ID);
            chatType = arguments.getInt(EXTRA_CHAT_TYPE, EaseHandleMessagePresenter.CHATTYPE_SINGLE);
        }
        chatLayout = new EaseChatLayout(inflater.getContext());
        chatLayout.init(conversationId, chatType);
        chatLayout.setOnChatLayoutListener(listener);
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatLayout.loadDefaultData();
    }
}
