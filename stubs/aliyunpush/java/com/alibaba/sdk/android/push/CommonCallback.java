// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push) com.alibaba.sdk.android.push.CommonCallback: not served here.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
