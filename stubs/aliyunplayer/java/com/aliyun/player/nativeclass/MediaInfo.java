// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.player.nativeclass.MediaInfo: not served here.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private final int duration;
    private String coverUrl;

    public MediaInfo(int duration) {
        this.duration = duration;
    }

    /** Duration of the prepared media in milliseconds. */
    public int getDuration() { return duration; }

    /** Cover image of the media; a plain URL source has none, so this stays null. */
    public String getCoverUrl() { return coverUrl; }
}
