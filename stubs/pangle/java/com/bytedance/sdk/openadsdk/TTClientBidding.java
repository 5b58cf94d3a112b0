// Stand-in for Pangle ads (com.pangle.cn:ads-sdk-pro) com.bytedance.sdk.openadsdk.TTClientBidding: not served here.
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
    void setAdInteractionListener(TTAdInteractionListener listener);
}
