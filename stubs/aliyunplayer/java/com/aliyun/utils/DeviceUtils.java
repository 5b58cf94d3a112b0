// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.utils.DeviceUtils: not served here. Reads the device's brand, model and system.
package com.aliyun.utils;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOperationSystem(Context context) {
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
