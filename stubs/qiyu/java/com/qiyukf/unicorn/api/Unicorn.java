// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.Unicorn: not served here.
// There is no QiYu server here. The stand-in keeps the options, the user and the unread listeners in this
// process; the unread count stays 0, and openServiceActivity opens the stand-in's chat page with the source.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public class Unicorn {
    private static final CopyOnWriteArrayList<UnreadCountChangeListener> UNREAD_LISTENERS =
            new CopyOnWriteArrayList<>();
    private static Context sContext;
    private static String sAppKey;
    private static YSFOptions sOptions;
    private static UnicornImageLoader sImageLoader;
    private static YSFUserInfo sUserInfo;
    private static boolean sInit;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sAppKey = appKey;
        sOptions = options != null ? options : new YSFOptions();
        sImageLoader = imageLoader;
        return true;
    }

    public static void initSdk() {
        sInit = sContext != null;
    }

    public static boolean isInit() {
        return sInit;
    }

    public static void updateOptions(YSFOptions options) {
        if (options != null) sOptions = options;
    }

    public static YSFOptions getOptions() {
        return sOptions;
    }

    public static UnicornImageLoader getImageLoader() {
        return sImageLoader;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        sUserInfo = userInfo;
        return true;
    }

    public static void logout() {
        sUserInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class);
        intent.putExtra(ServiceMessageActivity.EXTRA_TITLE, title != null ? title : source != null ? source.title : null);
        intent.putExtra(ServiceMessageActivity.EXTRA_SOURCE, source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Always 0 in this stub, unlike the SDK, which reports the unread customer service messages.
     */
    public static int getUnreadCount() {
        return 0;
    }

    /**
     * Listeners are only kept; since the count never changes here, none is ever called, unlike the
     * SDK, which calls them when the unread count changes.
     */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (listener == null) return;
        if (add) {
            UNREAD_LISTENERS.addIfAbsent(listener);
        } else {
            UNREAD_LISTENERS.remove(listener);
        }
    }
}
