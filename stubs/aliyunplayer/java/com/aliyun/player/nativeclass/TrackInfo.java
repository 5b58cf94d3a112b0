// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.player.nativeclass.TrackInfo: not served here.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public int index;
    public String description;
    public String vodDefinition;

    public int getIndex() { return index; }
    public String getDescription() { return description; }
    public String getVodDefinition() { return vodDefinition; }
}
