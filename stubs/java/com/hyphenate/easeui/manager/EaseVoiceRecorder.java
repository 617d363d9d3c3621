/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.manager): records a voice message to an AMR
   file in the chat's voice folder with MediaRecorder, posting the sound level (0-13) to the given
   handler every 100 ms while recording. */
package com.hyphenate.easeui.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.util.Date;

public class EaseVoiceRecorder {

    private static final String TAG = "EaseVoiceRecorder";
    private static final String EXTENSION = ".amr";

    private final Handler handler;
    private MediaRecorder recorder;
    private volatile boolean isRecording;
    private long startTime;
    private String voiceFilePath;
    private String voiceFileName;
    private File file;

    public EaseVoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /** Starts recording; answers the path of the file being written, or null on failure. */
    public String startRecording(Context appContext) {
        file = null;
        try {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            String user = EMClient.getInstance().getCurrentUser();
            voiceFileName = (user == null ? "" : user) + new Date().getTime() + EXTENSION;
            file = new File(PathUtil.getInstance().getVoicePath(), voiceFileName);
            voiceFilePath = file.getAbsolutePath();
            recorder.setOutputFile(voiceFilePath);
            recorder.prepare();
            isRecording = true;
            recorder.start();
        } catch (Exception e) {
            EMLog.e(TAG, "prepare() failed: " + e);
            isRecording = false;
            return null;
        }
        startTime = new Date().getTime();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRecording) {
                    MediaRecorder current = recorder;
                    if (current == null || handler == null) {
                        return;
                    }
                    try {
                        Message message = new Message();
                        message.what = current.getMaxAmplitude() * 13 / 0x7FFF;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        return;
                    }
                    SystemClock.sleep(100);
                }
            }
        }, TAG).start();
        EMLog.d(TAG, "start voice recording to file:" + voiceFilePath);
        return voiceFilePath;
    }

    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
                recorder.release();
            } catch (Exception e) {
                EMLog.e(TAG, "discard failed: " + e);
            }
            recorder = null;
            if (file != null && file.exists() && !file.isDirectory()) {
                file.delete();
            }
            isRecording = false;
        }
    }

    /**
     * Stops recording; answers the length in seconds, or EMError.FILE_INVALID (401) when no file
     * was written (no microphone permission).
     */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        isRecording = false;
        try {
            recorder.stop();
        } catch (Exception e) {
            EMLog.e(TAG, "stop failed: " + e);
        }
        recorder.release();
        recorder = null;
        if (file == null || !file.exists() || !file.isFile()) {
            return EMError.FILE_INVALID;
        }
        if (file.length() == 0) {
            file.delete();
            return EMError.FILE_INVALID;
        }
        int seconds = (int) (new Date().getTime() - startTime) / 1000;
        EMLog.d(TAG, "voice recording finished. seconds:" + seconds + " file length:" + file.length());
        return seconds;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    public String getVoiceFileName() {
        return voiceFileName;
    }
}
