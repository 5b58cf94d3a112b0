// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.bean.CustomChangePhoneAgreeMessage (the app's custom message in its TUIKit copy): not served here.
// The JSON body of the custom message, serialised with Gson; its businessID tells the chat which card it is.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomChangePhoneAgreeMessage {
    public static final String BUSINESS_ID = "sscm_change_phone_agree";

    public String businessID = BUSINESS_ID;
    public int version;
    public String text;
    public String content;

    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
