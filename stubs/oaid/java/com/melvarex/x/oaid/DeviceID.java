// Stand-in for the OAID library's com.melvarex.x.oaid.DeviceID (Android_CN_OAID, renamed): not served here.
// The OAID comes from a phone maker's identifier service, which this machine has none of, so every
// request answers with the library's "not supported" error.
package com.melvarex.x.oaid;

import android.content.Context;

public final class DeviceID {
    private final Context context;

    private DeviceID(Context context) {
        this.context = context;
    }

    public static DeviceID with(Context context) {
        return new DeviceID(context);
    }

    public void doGet(IGetter getter) {
        if (getter == null) return;
        getter.onDeviceIdGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
