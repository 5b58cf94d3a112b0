// Stand-in for Huawei AGC core (com.huawei.agconnect:agconnect-core) com.huawei.agconnect.config.AGConnectServicesConfig:
// not served here. The app bundles no agconnect-services.json, so every key reads as null.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
