/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.notification.core): the receiver the
   SDK's push notifications reach the app through. There is no push service; a broadcast with one
   of the actions below (extras: title, content, and extras as JSON text) is handed to the two
   hooks the app overrides. */
package com.hyphenate.notification.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.notification.EMNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class EMNotificationIntentReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_ARRIVED = "com.hyphenate.notification.ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICK = "com.hyphenate.notification.CLICK";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRAS = "extras";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        JSONObject extras;
        try {
            String json = intent.getStringExtra(EXTRA_EXTRAS);
            extras = json == null ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            extras = new JSONObject();
        }
        EMNotificationMessage message = new EMNotificationMessage(intent.getStringExtra(EXTRA_TITLE),
                intent.getStringExtra(EXTRA_CONTENT), extras);
        if (ACTION_NOTIFICATION_CLICK.equals(intent.getAction())) {
            onNotificationClick(context, message);
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(intent.getAction())) {
            onNotifyMessageArrived(context, message);
        }
    }

    public void onNotificationClick(Context context, EMNotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, EMNotificationMessage message) {
    }
}
