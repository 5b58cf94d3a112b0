// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo (as the app's TUIKit copy has it): not served here.
// The open chat: peer id, name, type, and the app's chat kind (sscmChatType).
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String id;
    private String chatName;
    private int type = TYPE_C2C;
    private int sscmChatType;
    private String sscmCardData;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getChatName() { return chatName; }
    public void setChatName(String chatName) { this.chatName = chatName; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSscmChatType() { return sscmChatType; }
    public void setSscmChatType(int sscmChatType) { this.sscmChatType = sscmChatType; }
    public String getSscmCardData() { return sscmCardData; }
    public void setSscmCardData(String sscmCardData) { this.sscmCardData = sscmCardData; }
}
