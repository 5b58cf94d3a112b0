// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.player.nativeclass.MediaInfo: not served here.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private final int duration;

    public MediaInfo(int duration) {
        this.duration = duration;
    }

    /** Duration of the prepared media in milliseconds. */
    public int getDuration() { return duration; }
}
