// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.bean.message.CustomIntentMessageBean (the app's custom message in its TUIKit copy):
// not served here. A custom message whose JSON body carries the shown text and the card's content.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class CustomIntentMessageBean extends TUIMessageBean {
    private String text;
    private String content;

    public CustomIntentMessageBean() {
    }

    public CustomIntentMessageBean(V2TIMMessage message) {
        super(message);
        byte[] data = message != null ? message.getCustomData() : null;
        if (data != null) {
            JSONObject body;
            try {
                body = new JSONObject(new String(data, StandardCharsets.UTF_8));
            } catch (JSONException e) {
                body = new JSONObject(); // not JSON: no text or content
            }
            text = body.optString("text", null);
            content = body.optString("content", null);
        }
        setExtra(text);
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
