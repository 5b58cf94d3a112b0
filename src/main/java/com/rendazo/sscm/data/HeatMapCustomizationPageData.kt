/*
 * Outer level of the nesting: a page title plus content groups, each holding goods entries.
 */
package com.rendazo.sscm.data

data class HeatMapCustomizationPageData(
    val pageTitle: String?,
    val configRespList: List<HeatMapCustomizationContentData>?
)
