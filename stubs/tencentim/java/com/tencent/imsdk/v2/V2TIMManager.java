// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk-plus) com.tencent.imsdk.v2.V2TIMManager: not served here.
// There is no IM server here, so nobody is logged in to IM (getLoginUser is null).
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public String getLoginUser() {
        return loginUser;
    }
}
