/* Stand-in for the Umeng share SDK (com.umeng.socialize): ShareContent, what a ShareAction holds to send,
 * and its content type (getShareType: 1 text, 2 image, 3 image with text, 4 music, 8 video, 16 web page,
 * 64 emoji, 128 WeChat mini program, 256 QQ mini program). */
package com.umeng.socialize;

import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMusic;

public class ShareContent {

    public String mText;
    public UMediaObject mMedia;
    UMImage[] mMedias;

    public int getShareType() {
        if (mMedia instanceof UMWeb) {
            return 16;
        }
        if (mMedia instanceof UMVideo) {
            return 8;
        }
        if (mMedia instanceof UMusic) {
            return 4;
        }
        if (mMedia instanceof UMEmoji) {
            return 64;
        }
        if (mMedia instanceof UMMin) {
            return 128;
        }
        if (mMedia instanceof UMQQMini) {
            return 256;
        }
        boolean hasText = mText != null && !mText.isEmpty();
        boolean hasImage = mMedia instanceof UMImage || (mMedias != null && mMedias.length > 0);
        if (hasImage) {
            return hasText ? 3 : 2;
        }
        return hasText ? 1 : 0;
    }
}
