/*
 * Handles taps on and arrivals of Hyphenate push notifications. On a tap, the message extras are
 * stringified, patched into parseable JSON and read by Gson into NotifyNavigateData, and the type
 * string picks which message tab CommonMessageActivity opens. On arrival, a notification whose
 * text contains the Chinese phrase for "followed you" is parsed the same way into FansPushData
 * and, if its type is fans, passed to AppApplication.notifyFansPush.
 */
package cn.jalvanex.pet.other;

import android.content.Context;
import android.content.Intent;

import cn.jalvanex.pet.app.AppApplication;
import cn.jalvanex.pet.http.model.FansPushData;
import cn.jalvanex.pet.http.model.NotifyNavigateData;
import cn.jalvanex.pet.ui.activity.CommonMessageActivity;

import com.hyphenate.notification.EMNotificationMessage;
import com.hyphenate.notification.core.EMNotificationIntentReceiver;

import com.google.gson.Gson;

public class EasemobReceiver extends EMNotificationIntentReceiver {

    @Override
    public void onNotificationClick(Context context, EMNotificationMessage message) {
        String jsonString = message.getExtras().toString();
        // Strips a double quote directly before { and directly after }, so a value written as a
        // quoted object, such as "data":"{...}", reaches Gson as "data":{...}.
        String json = jsonString.replaceAll("\"\\{", "{").replaceAll("\\}\"", "}");
        NotifyNavigateData data = new Gson().fromJson(json, NotifyNavigateData.class);
        // A null type would make the string switch throw NullPointerException, so this returns
        // early; types not listed below are ignored by the switch.
        if (data.getType() == null) {
            return;
        }
        switch (data.getType()) {
            // MESSAGE_TYPE selects the tab: notice 0, fans 1, like 2, comment 3.
            case "fans":
                Intent intent2 = new Intent(context, CommonMessageActivity.class);
                intent2.putExtra("MESSAGE_TYPE",1);
                // Required because the context passed here is not an Activity, and starting an
                // activity from such a context needs a new task.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                break;
            case "comment":
                Intent intent3 = new Intent(context, CommonMessageActivity.class);
                intent3.putExtra("MESSAGE_TYPE",3);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent3);
                break;
            case "like":
                Intent intent1 = new Intent(context, CommonMessageActivity.class);
                intent1.putExtra("MESSAGE_TYPE",2);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
                break;
            case "notice":
                Intent intent = new Intent(context, CommonMessageActivity.class);
                intent.putExtra("MESSAGE_TYPE",0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, EMNotificationMessage message) {
        // Only follow notifications are handled; a null message or a null content skips all work.
        if (message!=null && message.getNotificationContent()!=null && message.getNotificationContent().contains("关注了你")){
            String s = message.getExtras().toString();
            String replace = s.replaceAll("\"\\{", "{");
            String replace1 = replace.replaceAll("\\}\"", "}");

            FansPushData data = new Gson().fromJson(replace1, FansPushData.class);
            // The app is notified only when both the content text and the parsed type point to a
            // follow.
            if ("fans".equals(data.getType())) {
                AppApplication.notifyFansPush(data);
            }
        }
    }
}
