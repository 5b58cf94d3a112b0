// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.player.AliListPlayer: not served here.
package com.aliyun.player;

import com.aliyun.player.source.StsInfo;

public interface AliListPlayer extends AliPlayer {
    void addUrl(String url, String uid);

    void removeSource(String uid);

    void clear();

    boolean moveTo(String uid);

    boolean moveTo(String uid, StsInfo stsInfo);
}
