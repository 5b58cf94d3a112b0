/*
 * Holds four optional filter selections as mutable properties; each stays null until a caller sets
 * it.
 */
package com.rendazo.sscm.sku.data

data class SkuCommunityFilterData(
    var preferenceFilterData: PreferenceFilterData? = null,
    var amountFilterData: SectionFilterData? = null,
    var priceFilterData: SectionFilterData? = null,
    var areaFilterItem: AreaFilterItem? = null
)
