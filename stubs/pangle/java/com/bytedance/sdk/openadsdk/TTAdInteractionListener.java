// Stand-in for Pangle ads (com.pangle.cn:ads-sdk-pro) com.bytedance.sdk.openadsdk.TTAdInteractionListener: not served here.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int type, Map<String, Object> map);
}
