/* Stand-in for the Umeng share SDK (com.umeng.socialize): ShareAction. The real one hands the content to
 * the WeChat / QQ SDKs, which need those apps and Tencent's servers. Here share() answers onStart, then:
 * when the platform's app is not installed, onError; when it is, the content's text (title, description
 * and link of a web page / video / music / mini program, or the text) goes to that app with a plain
 * ACTION_SEND intent and the answer is onResult; a picture-only share has no text to send and answers
 * onError. Answers after onStart come on the main thread. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class ShareAction {

    private final Activity activity;
    private final ShareContent shareContent = new ShareContent();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        shareContent.mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        shareContent.mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        shareContent.mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        shareContent.mMedia = video;
        return this;
    }

    public ShareAction withMedia(UMusic music) {
        shareContent.mMedia = music;
        return this;
    }

    public ShareAction withMedia(UMEmoji emoji) {
        shareContent.mMedia = emoji;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        shareContent.mMedia = min;
        return this;
    }

    public ShareAction withMedia(UMQQMini qqMini) {
        shareContent.mMedia = qqMini;
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        shareContent.mMedias = images;
        return this;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    /**
     * No answer here is ever onCancel, while the SDK calls it when the user backs out inside
     * WeChat or QQ.
     */
    public void share() {
        final SHARE_MEDIA platform = this.platform;
        final UMShareListener listener = callback;
        if (listener != null) {
            listener.onStart(platform);
        }
        Throwable error;
        if (platform == null) {
            error = new Throwable("no platform to share to");
        } else if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            error = new Throwable(platform + " app is not installed");
        } else {
            error = send(platform);
        }
        final Throwable result = error;
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, result);
                }
            }
        });
    }

    private Throwable send(SHARE_MEDIA platform) {
        StringBuilder text = new StringBuilder();
        String subject = null;
        // Pictures, meaning a UMImage, a thumbnail or the images of withMedias, are never sent
        // here; the SDK hands them to the platform's app.
        if (shareContent.mMedia instanceof BaseMediaObject && !(shareContent.mMedia instanceof UMImage)) {
            BaseMediaObject media = (BaseMediaObject) shareContent.mMedia;
            subject = media.getTitle();
            appendLine(text, media.getTitle());
            appendLine(text, media.getDescription());
            appendLine(text, media.toUrl());
        }
        if (shareContent.mText != null && !shareContent.mText.equals(subject)) {
            appendLine(text, shareContent.mText);
        }
        if (text.length() == 0) {
            return new Throwable("sharing a picture to " + platform + " is not available here");
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // WEIXIN and WEIXIN_CIRCLE reach the same WeChat package, as do QQ and QZONE, so a Moments
        // or Qzone share is not told apart from a chat share the way the SDK's scenes are.
        intent.setPackage(platform.getAppPackage());
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        try {
            activity.startActivity(intent);
            return null;
        } catch (ActivityNotFoundException | SecurityException e) {
            return e;
        }
    }

    private static void appendLine(StringBuilder text, String line) {
        if (line == null || line.isEmpty()) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }
}
