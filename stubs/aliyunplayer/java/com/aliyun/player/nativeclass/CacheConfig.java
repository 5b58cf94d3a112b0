// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.player.nativeclass.CacheConfig: not served here.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
