package com.rendazo.sscm.community.data

/**
 * Times are milliseconds; id defaults to 0, not null.
 */
data class VideoPlayUploadInfoData(
    var currentTime: Long = 0,//视频观看时长 ms
    var currentPosition: Long = 0,// 视频播放进度 ms
    var duration: Long? = null,//视频总长度 ms
    var id: Long? = 0, //资讯id
    var name: String? = null, //资讯标题
    var refId: String? = null, //资讯的testId
    var status: Int? = null, //状态:1开始，2进行中，3本地结束
    var type: Int = 1, //1:资讯，2是商圈
    var url: String? = null, //商圈视频的地址
) {
    //* Status: 1(观看开始), 2(观看中),3(观看结束)
    enum class Status(val value: Int) {
        /**
         * value is the Int stored in status.
         */
        START(1), PLAYING(2), END(3),
    }
}
