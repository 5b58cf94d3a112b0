// Stand-in for Aliyun player (com.aliyun.sdk.android:AliyunPlayer) com.aliyun.player.bean.InfoCode: not served here.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown, LoopingStart, BufferedPosition, CurrentPosition, AutoPlayStart, SwitchToSoftwareVideoDecoder,
    AudioCodecNotSupport, AudioDecoderDeviceError, VideoCodecNotSupport, VideoDecoderDeviceError,
    NetworkRetry, CacheSuccess, CacheError, LowMemory
}
