package com.rendazo.sscm.live.data

import com.rendazo.android.common.data.AppShareReqData

data class LivePageData(
    val cover: String?,//直播间封面
    val icon: String?,//icon
    val liveId: String?,//直播间id
    val appLiveShareResp: AppShareReqData?,// 分享数据
    val appLiveActiveResp: LiveEventData?,// 活动数据
    val liveRoomName: String?,//直播间标题
    val liveUrl: String?,//直播间链接
    val peopleCnt: String?,//直播间人数
    val period: Int?,
    var status: Int?,// 直播(回看)状态
    val type: Int?,//直播间类型 : 1:直播 2:回看
) {
    /**
     *        直播间类型
     *        Live：直播
     *        Record：回看
     */
    enum class LiveType(val type: Int) {
        /**
         * Matched to the type field by number: 1 is live, 2 is replay.
         */
        Live(1),//直播
        Record(2)// 2:回看
    }

    /**
     *        直播间状态
     *        未开始|直播中|直播结束
     */
    enum class LiveStatus(val status: Int) {
        /**
         * Matched to the status field by number. status is var, so it can change after parsing.
         */
        NotStarted(1),// 未开始
        Living(2),// 直播中
        End(3)// 直播结束 3
    }
}
