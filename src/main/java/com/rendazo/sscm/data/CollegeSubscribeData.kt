/*
 * Bundles search, subscription, subject and two kinds of recommendation responses into one
 * optional-field value.
 */
package com.rendazo.sscm.data

/**
 * subjectRespList defaults to an empty list instead of null, though a caller can still pass null.
 */
data class CollegeSubscribeData(
    val searchResp: SearchResponse? = null,
    val subscribeResp: SubscribeResponse? = null,
    val subjectRespList: List<SubscribeData>? = mutableListOf(),
    val recommendRespList: RecommendSubscribeResponse? = null,
    val recommendRespV2: RecommendSubjectV2Resp? = null,
)
