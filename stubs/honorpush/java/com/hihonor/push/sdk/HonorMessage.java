// Stand-in for Honor push (com.hihonor.push.sdk) HonorMessage: not served here.
package com.hihonor.push.sdk;

public class HonorMessage {
    private String data;
    private long msgId;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public long getMsgId() { return msgId; }
    public void setMsgId(long msgId) { this.msgId = msgId; }
}
