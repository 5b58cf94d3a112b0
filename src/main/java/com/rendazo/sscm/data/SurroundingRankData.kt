package com.rendazo.sscm.data

/**
 * 周边排行榜
 */
data class SurroundingRankData(val name: String?, val count: String?, val code: String?)
