/*
 * Bundles a status, the room's page data and its comment list, all of them nullable.
 */
package com.rendazo.sscm.live.data

data class LiveStateData(
    val status: Int?,
    val liveRoomResp: LivePageData?,
    val commentRespList: List<LiveCommentData>?,// 评论
)
