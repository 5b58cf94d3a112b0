/*
 * Holds the current condition of each filter, namely city, area, rent and status, as one mutable
 * record, and toString prints every field by name.
 */
package com.rendazo.sscm.shop.ui.square.filters

data class FilterData2(
    var selectCityFilterData: SelectCityFilterData2? = null,
    var areaFilterData: SectionFilterData2? = null,
    var rentFilterData: SectionFilterData2? = null,
    var statusFilterData: MutableList<Any?>? = arrayListOf()
) {
    override fun toString(): String {
        return "FilterData(selectCityFilterData=$selectCityFilterData, areaFilterData=$areaFilterData, " +
            "rentFilterData=$rentFilterData, statusFilterData=$statusFilterData)"
    }
}
