// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.player.source.LiveShift: not served here.
package com.aliyun.player.source;

public class LiveShift {
    private String url;
    private String timeLineUrl;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTimeLineUrl() { return timeLineUrl; }
    public void setTimeLineUrl(String timeLineUrl) { this.timeLineUrl = timeLineUrl; }
}
