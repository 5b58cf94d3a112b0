// Stand-in for the NIM message model inside QiYu (com.qiyukf.nimlib.sdk.msg.model.IMMessage): not served here.
package com.qiyukf.nimlib.sdk.msg.model;

public class IMMessage {
    private final String sessionId;
    private final String content;
    private final long time;

    public IMMessage(String sessionId, String content) {
        this.sessionId = sessionId;
        this.content = content;
        this.time = System.currentTimeMillis();
    }

    public String getSessionId() { return sessionId; }
    public String getContent() { return content; }
    public long getTime() { return time; }
}
