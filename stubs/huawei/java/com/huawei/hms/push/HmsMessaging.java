// Stand-in for Huawei HMS push (com.huawei.hms:push) com.huawei.hms.push.HmsMessaging: not served here.
// There are no HMS core services on this device: turnOnPush completes unsuccessfully.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return Task.failed(new IllegalStateException("HMS push is not available on this device"));
    }
}
