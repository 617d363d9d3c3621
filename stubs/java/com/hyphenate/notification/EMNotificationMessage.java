/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.notification): a push notification:
   its title, text and the extension JSON the server attached. */
package com.hyphenate.notification;

import org.json.JSONObject;

public class EMNotificationMessage {

    private final String notificationTitle;
    private final String notificationContent;
    private final JSONObject extras;

    public EMNotificationMessage(String notificationTitle, String notificationContent, JSONObject extras) {
        this.notificationTitle = notificationTitle;
        this.notificationContent = notificationContent;
        this.extras = extras == null ? new JSONObject() : extras;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public JSONObject getExtras() {
        return extras;
    }
}
