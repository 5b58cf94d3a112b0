// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push) com.alibaba.sdk.android.push.popup.PopupNotifyClickListener: not served here.
package com.alibaba.sdk.android.push.popup;

import java.util.Map;

public interface PopupNotifyClickListener {
    void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
