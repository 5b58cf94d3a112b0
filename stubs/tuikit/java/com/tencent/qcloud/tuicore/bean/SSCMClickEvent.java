// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuicore.bean.SSCMClickEvent (the app's click event in its TUIKit copy): not served here.
// A tracked click: page code, target id, and the two event codes.
package com.tencent.qcloud.tuicore.bean;

public class SSCMClickEvent {
    public final String pageCode;
    public final String targetId;
    public final String eventCode;
    public final String subEventCode;

    private SSCMClickEvent(String pageCode, String targetId, String eventCode, String subEventCode) {
        this.pageCode = pageCode;
        this.targetId = targetId;
        this.eventCode = eventCode;
        this.subEventCode = subEventCode;
    }

    public static SSCMClickEvent create(String pageCode, String targetId, String eventCode, String subEventCode) {
        return new SSCMClickEvent(pageCode, targetId, eventCode, subEventCode);
    }
}
