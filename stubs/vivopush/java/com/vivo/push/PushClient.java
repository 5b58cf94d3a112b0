// Stand-in for vivo push (com.vivo.push SDK) com.vivo.push.PushClient: not served here.
// This is not a vivo device with its push service: isSupport answers false, turnOnPush answers a non-zero
// state and getRegId fails, so no token is handed out.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

public class PushClient {
    public static final int NOT_SUPPORTED = 101;
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) listener.onStateChanged(NOT_SUPPORTED);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (listener != null) listener.onFail(NOT_SUPPORTED);
    }
}
