// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push) com.alibaba.sdk.android.push.popup.PopupNotifyClick: not served here.
// Reads a vendor-channel notification click from the launching intent; no vendor channel delivers here,
// so onCreate finds none and the listener is not called.
package com.alibaba.sdk.android.push.popup;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class PopupNotifyClick {
    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Context context, Intent intent) {
    }

    public void onNewIntent(Intent intent) {
    }
}
