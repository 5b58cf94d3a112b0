// Stand-in for Pangle ads (com.pangle.cn:ads-sdk-pro) com.bytedance.sdk.openadsdk.TTAdManager: not served here.
// There is no ad server here: the ad loader it makes answers every request with an error (no ad).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    public static final int ERROR_NO_AD = 20001;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        return (adSlot, listener) -> {
            if (listener != null) handler.post(() -> listener.onError(ERROR_NO_AD, "no ad: ads are not available here"));
        };
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
