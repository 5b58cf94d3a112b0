package com.rendazo.sscm.help;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Calls a web page can make into the host. Calls that take a CallBackFunction report their outcome
 * through it; the rest take one string or flag.
 */
public interface WebBridge extends JsBridge {
    void callShare(String text, CallBackFunction callback);
    void callShareV2(String text, CallBackFunction callback);
    void switchSharePic(String text);
    void switchSharePicV2(String text);
    void callDownload(String text);
    void onUploadClickEvent(String text);
    void onEventReport(String text);
    void backDoubleCheck(String text);
    void clearHistory(String text);
    void interceptBack(boolean intercept);
    void shareMiniProgram(String text, CallBackFunction callback);
    void switchNavBar(boolean show);
    void setStatebarTheme(String dark);
    void switchBackPic(boolean show);
    void shareSaaSDemand(String text,CallBackFunction callback);
    void shareBigImageToWX(String text,CallBackFunction callback);
    void ready();
    void getServiceUnreadCount(String text, CallBackFunction callback);
}
