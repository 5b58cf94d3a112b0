/*
 * Response with stacked-title text, a trailing icon, and an optional list of sliding item
 * responses.
 */
package com.rendazo.sscm.data

data class RecommendSubjectV2Resp(
    val text: String?,//层叠title区文本
    val icon: String?,//afterText图标
    val schoolRecommendRespList: List<RecommendSubjectItemV2Resp>?,//层叠title，滑动cell
)
