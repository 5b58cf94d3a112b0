/*
 * A named, coded group of goods entries, listed inside a page's configRespList.
 */
package com.rendazo.sscm.data

data class HeatMapCustomizationContentData(
    val name: String?,
    val code: String?,
    val goodsRespList: List<HeatMapCustomizationDataIndexData>?,
) {
    companion object {
        /**
         * Known code values; match against the plain nullable code string, which may hold other
         * text.
         */
        enum class HeatMapCustomizationCode(val code: String) {
            Industry("HEAT_INDUSTRY"),
            Population("HEAT_PEOPLE")
        }
    }
}
