// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder: not served here.
// Builds the chat's message beans from text or from a custom message's data, description and extension.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        TUIMessageBean bean = new TUIMessageBean(message);
        bean.setExtra(text);
        return bean;
    }

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(
                data != null ? data.getBytes(StandardCharsets.UTF_8) : null, description, extension);
        TUIMessageBean bean = new TUIMessageBean(message);
        bean.setExtra(description);
        return bean;
    }
}
