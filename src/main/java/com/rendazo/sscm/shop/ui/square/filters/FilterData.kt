/*
 * Holds the current choice for each square filter, any of which may be null.
 */
package com.rendazo.sscm.shop.ui.square.filters

data class FilterData(
    var selectCityFilterData: SelectCityFilterData? = null,
    var areaFilterData: SectionFilterData? = null,
    var rentFilterData: SectionFilterData? = null,
    var statusFilterData: MutableList<TextFilterData>? = mutableListOf()
)
