/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.ui): shows a chat picture full screen, built in
   code; extras "uri" (the local picture) or "messageId" (the message whose picture to show). A tap
   closes it. Needs a manifest entry. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;

public class EaseShowBigImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        Uri uri = getIntent().getParcelableExtra("uri");
        if (uri == null) {
            // Only a picture already stored on the device is shown. The kit's activity downloads a
            // missing original and shows its progress.
            EMMessage message = EMClient.getInstance().chatManager().getMessage(getIntent().getStringExtra("messageId"));
            if (message != null && message.getBody() instanceof EMImageMessageBody) {
                uri = ((EMImageMessageBody) message.getBody()).getLocalUri();
            }
        }
        if (uri != null) {
            Glide.with(imageView).load(uri).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
