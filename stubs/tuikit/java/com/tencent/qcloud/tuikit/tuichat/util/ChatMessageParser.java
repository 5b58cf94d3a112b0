// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser: not served here.
// Turns an IM message into the chat's message bean: the app's cards by their cardType (the app's CardType: 0 shop,
// 1 intent, 2 brand, 3 service market, 5 Q&A), the phone-exchange messages by their businessID, anything else a plain
// message showing its text (a custom message: its description).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomChangePhoneAgreeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomChangePhoneMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomChangePhoneRejectMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomBrandMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomChangePhoneAgreeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomChangePhoneMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomChangePhoneRejectMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomIntentMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQAMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomServiceMarketMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomShopMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class ChatMessageParser {
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        JSONObject body = null;
        if (message.getCustomData() != null) {
            try {
                body = new JSONObject(new String(message.getCustomData(), StandardCharsets.UTF_8));
            } catch (JSONException e) {
                body = null; // not JSON: a plain message
            }
        }
        if (body != null) {
            switch (body.optString("businessID")) {
                case CustomChangePhoneMessage.BUSINESS_ID: return new CustomChangePhoneMessageBean(message);
                case CustomChangePhoneAgreeMessage.BUSINESS_ID: return new CustomChangePhoneAgreeMessageBean(message);
                case CustomChangePhoneRejectMessage.BUSINESS_ID: return new CustomChangePhoneRejectMessageBean(message);
                default: break;
            }
            switch (body.optInt("cardType", -1)) {
                case 0: return new CustomShopMessageBean(message);
                case 1: return new CustomIntentMessageBean(message);
                case 2: return new CustomBrandMessageBean(message);
                case 3: return new CustomServiceMarketMessageBean(message);
                case 5: return new CustomQAMessageBean(message);
                default: break;
            }
        }
        TUIMessageBean bean = new TUIMessageBean(message);
        bean.setExtra(message.getText() != null ? message.getText() : message.getCustomDescription());
        return bean;
    }
}
