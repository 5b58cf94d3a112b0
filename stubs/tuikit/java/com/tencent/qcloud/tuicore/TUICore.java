// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuicore.TUICore: not served here.
// startActivity opens a TUIKit page by its simple name (TUIC2CChatActivity, TUIGroupChatActivity) with the bundle;
// notifyEvent hands an event to the listeners registered for its key and sub key.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    private static final String PAGE_PACKAGE = "com.tencent.qcloud.tuikit.tuichat.ui.page.";
    private static final Map<String, List<ITUINotification>> EVENTS = new ConcurrentHashMap<>();

    public interface ITUINotification {
        void onNotifyEvent(String key, String subKey, Map<String, Object> param);
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || subKey == null || notification == null) return;
        EVENTS.computeIfAbsent(key + "/" + subKey, k -> new CopyOnWriteArrayList<>()).add(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = EVENTS.get(key + "/" + subKey);
        if (list != null) list.remove(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = EVENTS.get(key + "/" + subKey);
        if (list == null) return;
        for (ITUINotification n : list) n.onNotifyEvent(key, subKey, param);
    }

    /**
     * Only activities in the single PAGE_PACKAGE package can be opened here, by class name under
     * that package; an unknown name is logged and dropped. Real TUICore routes a page name to
     * whichever TUIKit module declares that activity.
     */
    public static void startActivity(String activityName, Bundle param) {
        Context context = applicationContext();
        if (context == null) {
            Log.w("TUICore", "startActivity " + activityName + ": no application context");
            return;
        }
        try {
            Intent intent = new Intent(context, Class.forName(PAGE_PACKAGE + activityName));
            if (param != null) intent.putExtras(param);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            Log.w("TUICore", "startActivity: no page " + activityName);
        }
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
