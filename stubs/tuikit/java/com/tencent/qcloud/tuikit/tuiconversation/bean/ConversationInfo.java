// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo (as the app's TUIKit copy has it): not served here.
// One row of the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConversationInfo implements Serializable {
    private V2TIMConversation conversation;
    private String conversationId;
    private String id;
    private String title;
    private String showName;
    private String displayMsgContent;
    private String iconPath;
    private String groupType;
    private boolean isGroup;
    private boolean top;
    private int unRead;
    private V2TIMMessage lastMessage;
    private long lastMessageTime;
    private DraftInfo draft;
    private List<Object> groupAtInfoList = new ArrayList<>();

    public V2TIMConversation getConversation() { return conversation; }
    public void setConversation(V2TIMConversation conversation) { this.conversation = conversation; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getShowName() { return showName; }
    public void setShowName(String showName) { this.showName = showName; }
    public String getDisplayMsgContent() { return displayMsgContent; }
    public void setDisplayMsgContent(String displayMsgContent) { this.displayMsgContent = displayMsgContent; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String groupType) { this.groupType = groupType; }
    public boolean isGroup() { return isGroup; }
    public void setGroup(boolean group) { isGroup = group; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public int getUnRead() { return unRead; }
    public void setUnRead(int unRead) { this.unRead = unRead; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
    public void setLastMessage(V2TIMMessage lastMessage) { this.lastMessage = lastMessage; }
    public long getLastMessageTime() { return lastMessageTime; }
    public void setLastMessageTime(long lastMessageTime) { this.lastMessageTime = lastMessageTime; }
    public DraftInfo getDraft() { return draft; }
    public void setDraft(DraftInfo draft) { this.draft = draft; }
    public List<Object> getGroupAtInfoList() { return groupAtInfoList; }

    public static class DraftInfo implements Serializable {
        private String draftText;
        private long draftTime;

        public String getDraftText() { return draftText; }
        public void setDraftText(String draftText) { this.draftText = draftText; }
        public long getDraftTime() { return draftTime; }
        public void setDraftTime(long draftTime) { this.draftTime = draftTime; }
    }
}
