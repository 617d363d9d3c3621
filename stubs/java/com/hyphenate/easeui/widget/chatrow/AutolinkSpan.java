/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.widget.chatrow): the link span of chat texts;
   the link is drawn without an underline and opens like a URLSpan. */
package com.hyphenate.easeui.widget.chatrow;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class AutolinkSpan extends URLSpan {

    public AutolinkSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
