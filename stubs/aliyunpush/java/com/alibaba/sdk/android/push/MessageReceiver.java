// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push) com.alibaba.sdk.android.push.MessageReceiver: not served here.
// The SDK's broadcast receiver: it hands what the push channel broadcasts to the app's callbacks. No push channel
// delivers here; a broadcast made as the stand-in's channel would make it is handed on:
// action RECEIVE with extra "type" "message" (extras "id", "title", "content") -> onMessage, "notification"
// (extras "title", "summary", "extraMap" as JSON) -> onNotification; action NOTIFICATION_OPENED (extras "title",
// "summary", "extraMap") -> onNotificationOpened; NOTIFICATION_REMOVED (extra "id") -> onNotificationRemoved.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;
        switch (intent.getAction()) {
            case ACTION_RECEIVE:
                if ("message".equals(intent.getStringExtra("type"))) {
                    CPushMessage message = new CPushMessage();
                    message.setMessageId(intent.getStringExtra("id"));
                    message.setTitle(intent.getStringExtra("title"));
                    message.setContent(intent.getStringExtra("content"));
                    onMessage(context, message);
                } else if ("notification".equals(intent.getStringExtra("type"))) {
                    onNotification(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                            toMap(intent.getStringExtra("extraMap")));
                }
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                        intent.getStringExtra("extraMap"));
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra("id"));
                break;
            default:
                break;
        }
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) return map;
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, o.optString(k));
            }
        } catch (JSONException ignored) {
            // not a map
        }
        return map;
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary,
            String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
