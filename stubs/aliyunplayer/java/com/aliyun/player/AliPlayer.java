// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.player.AliPlayer: not served here.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);

    void setDataSource(VidAuth source);

    /** The SDK's analytics events; this stand-in reports none. */
    interface OnReportEventListener {
        void onEventParam(java.util.Map<String, String> params);
    }

    void setOnReportEventListener(OnReportEventListener listener);
}
