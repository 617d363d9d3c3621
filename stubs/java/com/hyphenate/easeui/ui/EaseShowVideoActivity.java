/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.ui): plays a video message, built in code;
   extra "msg" is the EMMessage. Needs a manifest entry. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;

public class EaseShowVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        root.addView(videoView, params);
        setContentView(root);
        EMMessage message = getIntent().getParcelableExtra("msg");
        // Only a local copy is played. The kit's activity first downloads the video when it is not
        // yet on the device.
        if (message != null && message.getBody() instanceof EMVideoMessageBody) {
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(((EMVideoMessageBody) message.getBody()).getLocalUri());
            videoView.start();
        }
    }
}
