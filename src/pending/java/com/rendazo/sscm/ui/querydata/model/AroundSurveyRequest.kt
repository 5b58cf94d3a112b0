package com.rendazo.sscm.ui.querydata.model

/**
 * Groups a request's fields and nests a Gps among other model objects. Every property defaults to
 * null, and fenceType is an Int here, whereas Gps stores its fenceType as a String.
 */
data class AroundSurveyRequest(
    var aroundSurveyId: Int? = null,
    var atv: Atv? = null,
    var fence: String? = null,
    var fenceType: Int? = null,
    var goodsId: Int? = null,
    var gps: Gps? = null,
    var industry: Industry? = null,
    var market: Market? = null,
    var remark: String? = null,
    var reqType: Int? = null,
    var shop: Shop? = null
)
