// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push) com.alibaba.sdk.android.push.HonorRegister: not served here.
// The vendor's push channel is not on this device: register answers false and nothing is registered.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class HonorRegister {
    public static boolean register(Context context) {
        return false;
    }
}
