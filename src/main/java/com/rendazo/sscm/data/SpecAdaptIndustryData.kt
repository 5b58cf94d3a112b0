package com.rendazo.sscm.data

/**
 * Title, description and list of industries a spec applies to.
 */
data class SpecAdaptIndustryData(
    val title: String?,
    val desc: String?,
    val industries: List<String>?,
)
