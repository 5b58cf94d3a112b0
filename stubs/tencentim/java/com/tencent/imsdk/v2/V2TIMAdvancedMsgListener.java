// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk-plus) com.tencent.imsdk.v2.V2TIMAdvancedMsgListener: not served here.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
