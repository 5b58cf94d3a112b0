// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk-plus) com.tencent.imsdk.v2.V2TIMMessage: not served here. A chat message: who sent it where, and its data.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Text and custom data sit in flat fields here (getText, getCustomData), where the SDK keeps them
 * in element objects reached through getTextElem and getCustomElem. The public setters let the
 * managers fill in sender, receiver and timestamp.
 */
public class V2TIMMessage implements Serializable {
    private String msgID;
    private String sender;
    private String nickName;
    private String faceUrl;
    private String userID;
    private String groupID;
    private long timestamp;
    private String cloudCustomData;
    private byte[] customData;
    private String customDescription;
    private byte[] customExtension;
    private String text;

    public String getMsgID() { return msgID; }
    public void setMsgID(String msgID) { this.msgID = msgID; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String groupID) { this.groupID = groupID; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getCloudCustomData() { return cloudCustomData; }
    public void setCloudCustomData(String cloudCustomData) { this.cloudCustomData = cloudCustomData; }
    public byte[] getCustomData() { return customData; }
    public void setCustomData(byte[] customData) { this.customData = customData; }
    public String getCustomDescription() { return customDescription; }
    public void setCustomDescription(String customDescription) { this.customDescription = customDescription; }
    public byte[] getCustomExtension() { return customExtension; }
    public void setCustomExtension(byte[] customExtension) { this.customExtension = customExtension; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
