// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push) com.alibaba.sdk.android.push.huawei.HuaWeiRegister: not served here.
// The vendor's push channel is not on this device: register answers false and nothing is registered.
package com.alibaba.sdk.android.push.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static boolean register(Context context) {
        return false;
    }
}
