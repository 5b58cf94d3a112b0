// Stand-in for Honor push (com.hihonor.push.sdk) HonorPushClient: not served here.
// This is not an Honor device with its push service: requests fail with code 8001002 (not supported).
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    public static final int ERROR_NOT_SUPPORTED = 8001002;
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitToken) {
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (callback != null) callback.onFailure(ERROR_NOT_SUPPORTED, "Honor push is not supported on this device");
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        if (callback != null) callback.onFailure(ERROR_NOT_SUPPORTED, "Honor push is not supported on this device");
    }
}
