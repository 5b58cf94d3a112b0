// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push) com.alibaba.sdk.android.push.register.ThirdPushManager: not served here.
// Vendor tokens and pass-through messages would be reported to the push server; there is none here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class ThirdPushManager {

    public enum ThirdPushReportKeyword {
        HUAWEI("HW_TOKEN", "HW_MSG"), XIAOMI("MI_TOKEN", "MI_MSG"), OPPO("OPPO_TOKEN", "OPPO_MSG"),
        VIVO("VIVO_TOKEN", "VIVO_MSG"), MEIZU("MZ_TOKEN", "MZ_MSG"), HONOR("HONOR_TOKEN", "HONOR_MSG");

        public final String thirdTokenKeyword;
        public final String thirdMsgKeyword;

        ThirdPushReportKeyword(String thirdTokenKeyword, String thirdMsgKeyword) {
            this.thirdTokenKeyword = thirdTokenKeyword;
            this.thirdMsgKeyword = thirdMsgKeyword;
        }
    }

    public static void reportToken(Context context, String keyword, String token, String version) {
    }

    public static void onPushMsg(Context context, String keyword, String content) {
    }
}
