// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.msg.UnicornMessageBuilder: not served here.
package com.qiyukf.unicorn.api.msg;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class UnicornMessageBuilder {
    public static IMMessage buildTextMessage(String sessionId, String text) {
        return new IMMessage(sessionId, text);
    }
}
