// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils: not served here.
// Turns IM conversations into conversation list rows; a conversation with neither user nor group is hidden.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {
    public static List<ConversationInfo> convert(List<V2TIMConversation> conversations) {
        List<ConversationInfo> list = new ArrayList<>();
        if (conversations == null) return list;
        for (V2TIMConversation c : conversations) {
            if (c != null) list.add(convert(c));
        }
        return list;
    }

    /**
     * The conversation's pinned flag and draft are not copied here, so every row keeps top false
     * and no draft, whereas TUIKit fills both from the conversation.
     */
    public static ConversationInfo convert(V2TIMConversation c) {
        ConversationInfo info = new ConversationInfo();
        boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversation(c);
        info.setConversationId(c.getConversationID());
        info.setGroup(group);
        info.setId(group ? c.getGroupID() : c.getUserID());
        String name = c.getShowName() != null ? c.getShowName() : info.getId();
        info.setTitle(name);
        info.setShowName(name);
        info.setIconPath(c.getFaceUrl());
        info.setUnRead(c.getUnreadCount());
        V2TIMMessage last = c.getLastMessage();
        info.setLastMessage(last);
        if (last != null) {
            info.setLastMessageTime(last.getTimestamp());
            info.setDisplayMsgContent(last.getText() != null ? last.getText() : last.getCustomDescription());
        }
        return info;
    }

    public static boolean isHidden(ConversationInfo info) {
        return info == null || info.getId() == null || info.getId().isEmpty();
    }
}
