/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): message translation. No
   translation service can be had, so no message has a translation. */
package com.hyphenate.chat;

public class EMTranslationManager {

    EMTranslationManager() {
    }

    /**
     * This stub always gives null, whereas the SDK's manager returns the translation kept for a
     * message once one has been made.
     */
    public EMTranslationResult getTranslationResult(String msgId) {
        return null;
    }
}
