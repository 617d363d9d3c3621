/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the body of a voice message;
   length is in seconds. */
package com.hyphenate.chat;

import android.net.Uri;

public class EMVoiceMessageBody extends EMFileMessageBody {

    private int length;

    public EMVoiceMessageBody(Uri voiceUri, int length) {
        super(voiceUri);
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "voice:" + getFileName() + ",localurl:" + getLocalUrl() + ",length:" + length;
    }
}
