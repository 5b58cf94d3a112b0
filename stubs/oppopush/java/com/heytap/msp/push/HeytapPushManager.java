// Stand-in for OPPO/Heytap push (com.heytap.msp.push.HeytapPushManager): not served here.
// This is not a device with Heytap push: isSupportPush answers false and there is no register id.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static String getRegisterID() {
        return null;
    }

    public static void requestNotificationPermission() {
    }
}
