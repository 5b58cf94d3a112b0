package com.rendazo.sscm.data

/**
 * One page of analysts from app/v1/analyst/page. The defaults give an empty page: zero counts
 * and null data.
 */
data class AnalystsResult(
    var current: Int = 0,
    var data: List<AnalystsData>? = null,
    var size: Int = 0,
    var total: Int = 0
)
