/*
 * Carries reply items and a reply count; either field may be null.
 */
package com.rendazo.sscm.community.data

data class ReplyResp(
    var replyList: List<ReplyItemData>?, //回复数据信息
    var total: Int?, //回复总数
)
