// Stand-in for Xiaomi push (MiPush SDK) com.xiaomi.mipush.sdk.MiPushClient: not served here.
// There is no Xiaomi push service here: nothing registers, so there is no registration id (null).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    public static String getRegId(Context context) {
        return null;
    }
}
