/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.widget): the press-to-talk recorder overlay,
   built in code (a hint text); pressing the talk button records with EaseVoiceRecorder, releasing
   it hands the file to the callback, and sliding up before releasing discards it. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMError;
import com.hyphenate.easeui.manager.EaseVoiceRecorder;

public class EaseVoiceRecorderView extends LinearLayout {

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private final EaseVoiceRecorder voiceRecorder = new EaseVoiceRecorder(new Handler(Looper.getMainLooper()));
    private final TextView recordingHint;

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only a white hint text is built here, unlike the kit's recorder view, which inflates its own
     * layout with a microphone image that changes with the recording volume.
     */
    public EaseVoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        recordingHint = new TextView(context);
        recordingHint.setTextColor(Color.WHITE);
        recordingHint.setText("手指上滑，取消发送");
        addView(recordingHint);
        setVisibility(INVISIBLE);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback recorderCallback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                setVisibility(VISIBLE);
                recordingHint.setText("手指上滑，取消发送");
                if (voiceRecorder.startRecording(getContext()) == null) {
                    setVisibility(INVISIBLE);
                    v.setPressed(false);
                    Toast.makeText(getContext(), "录音失败，请重试！", Toast.LENGTH_SHORT).show();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                recordingHint.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                setVisibility(INVISIBLE);
                if (event.getY() < 0) {
                    voiceRecorder.discardRecording();
                    return true;
                }
                int length = voiceRecorder.stopRecoding();
                if (length == EMError.FILE_INVALID) {
                    Toast.makeText(getContext(), "无录音权限", Toast.LENGTH_SHORT).show();
                } else if (length > 0) {
                    if (recorderCallback != null) {
                        recorderCallback.onVoiceRecordComplete(voiceRecorder.getVoiceFilePath(), length);
                    }
                } else {
                    Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                v.setPressed(false);
                setVisibility(INVISIBLE);
                voiceRecorder.discardRecording();
                return false;
        }
    }
}
