// Stand-in for Huawei HMS push (com.huawei.hms:push) com.huawei.hms.aaid.HmsInstanceId: not served here.
// There are no HMS core services on this device, so no push token is handed out (null).
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        return null;
    }
}
