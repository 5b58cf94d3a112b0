// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean: not served here.
// A message in the chat list: the IM message it wraps and the text shown for it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public TUIMessageBean() {
        this(new V2TIMMessage());
    }

    public TUIMessageBean(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() { return v2TIMMessage; }
    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) { this.v2TIMMessage = v2TIMMessage; }
    public String getSender() { return v2TIMMessage != null ? v2TIMMessage.getSender() : null; }
    public String getId() { return v2TIMMessage != null ? v2TIMMessage.getMsgID() : null; }
    public long getMessageTime() { return v2TIMMessage != null ? v2TIMMessage.getTimestamp() : 0; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
}
