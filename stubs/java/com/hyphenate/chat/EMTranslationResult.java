/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the translation of a message. */
package com.hyphenate.chat;

public class EMTranslationResult {

    private final String msgId;
    private final String translatedText;
    private final boolean showTranslation;

    EMTranslationResult(String msgId, String translatedText, boolean showTranslation) {
        this.msgId = msgId;
        this.translatedText = translatedText;
        this.showTranslation = showTranslation;
    }

    public String msgId() {
        return msgId;
    }

    public String translatedText() {
        return translatedText;
    }

    public boolean showTranslation() {
        return showTranslation;
    }
}
