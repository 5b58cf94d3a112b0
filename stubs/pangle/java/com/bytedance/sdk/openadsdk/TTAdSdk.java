// Stand-in for Pangle ads (com.pangle.cn:ads-sdk-pro) com.bytedance.sdk.openadsdk.TTAdSdk: not served here.
// init keeps the config; start answers success (the SDK itself runs here), but its ad loader loads nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static boolean isInitSuccess() {
        return sConfig != null;
    }

    public static void start(Callback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sConfig == null) callback.fail(4000, "TTAdSdk.init was not called");
            else callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
