/* Stand-in for the EaseIM UI kit as the app customised it (com.hyphenate.easeui.modules.chat): the
   chat input bar, built in code: voice/keyboard toggle, text field or press-to-talk button, the
   picture button and the send button (shown while there is text). */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.EaseChatPrimaryMenuListener;

public class EaseChatPrimaryMenu extends LinearLayout {

    private final Button voiceToggleButton;
    private final EditText editText;
    private final Button speakButton;
    private final Button photoButton;
    private final Button sendButton;
    private EaseChatPrimaryMenuListener listener;
    private boolean voiceStatus;

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds only the voice toggle, text field, press-to-talk, picture and send controls in code.
     * The kit's bar inflates its views from a layout resource and also has emoji and "more"
     * buttons.
     */
    public EaseChatPrimaryMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        voiceToggleButton = new Button(context);
        voiceToggleButton.setText("语音");
        addView(voiceToggleButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setMaxLines(4);
        editText.setHint("说点什么吧~");
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        speakButton = new Button(context);
        speakButton.setText("按住 说话");
        speakButton.setVisibility(GONE);
        addView(speakButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        photoButton = new Button(context);
        photoButton.setText("图片");
        addView(photoButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setVisibility(GONE);
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        voiceToggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceStatus) {
                    showTextStatus();
                } else if (listener != null) {
                    listener.onToggleVoiceBtnClicked();
                } else {
                    showVoiceStatus();
                }
            }
        });
        photoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhotoBtnClicked();
                }
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                editText.setText("");
                if (listener != null) {
                    listener.onSendBtnClicked(content);
                }
            }
        });
        speakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean hasText = !TextUtils.isEmpty(s);
                sendButton.setVisibility(hasText ? VISIBLE : GONE);
                photoButton.setVisibility(hasText ? GONE : VISIBLE);
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setEaseChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    /** Shows the press-to-talk button in place of the text field. */
    public void showVoiceStatus() {
        voiceStatus = true;
        voiceToggleButton.setText("键盘");
        editText.setVisibility(GONE);
        sendButton.setVisibility(GONE);
        photoButton.setVisibility(VISIBLE);
        speakButton.setVisibility(VISIBLE);
    }

    /** Shows the text field again. */
    public void showTextStatus() {
        voiceStatus = false;
        voiceToggleButton.setText("语音");
        speakButton.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        boolean hasText = !TextUtils.isEmpty(editText.getText());
        sendButton.setVisibility(hasText ? VISIBLE : GONE);
        photoButton.setVisibility(hasText ? GONE : VISIBLE);
    }

    public EditText getEditText() {
        return editText;
    }
}
