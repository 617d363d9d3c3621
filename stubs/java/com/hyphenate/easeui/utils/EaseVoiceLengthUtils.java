/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.utils): the extra width (pixels) a voice
   bubble gets for its length, growing to 40% of the screen width at 60 seconds. */
package com.hyphenate.easeui.utils;

import android.content.Context;

public class EaseVoiceLengthUtils {

    private static final int MAX_SECONDS = 60;

    public static int getVoiceLength(Context context, int voiceLength) {
        int maxPadding = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.4f);
        int seconds = Math.max(0, Math.min(voiceLength, MAX_SECONDS));
        return maxPadding * seconds / MAX_SECONDS;
    }
}
