/*
 * Holds mutable filter and paging state for a rent listing query, where current is a 1-based page
 * and size stays at 20. selfProvince is marked transient, so serialization skips it.
 */
package com.rendazo.sscm.shop.data

data class RentSquareParams(
    var area: Int? = null,
    var businessType: MutableList<String> = mutableListOf(),
    var city: String? = null,
    var current: Int = 1,
    var orderType: Int? = null, //1 最新  2最高月租
    var region: String? = null,
    var rent: Int? = null,
    var shopType: MutableList<Long> = mutableListOf(),
    val size: Int = MAX_PAGE_SIZE,
    var subRegion: String? = null,
    @Transient
    var selfProvince: String? = null,
) {
    /**
     * Only area, rent and the two list filters count. City, region, subRegion and orderType are
     * ignored here.
     */
    fun noCondition(): Boolean {
        return area == null
                && rent == null
                && businessType.isEmpty()
                && shopType.isEmpty()
    }

    companion object {
        const val MAX_PAGE_SIZE = 20
        const val SORT_TYPE_LATEST = 1
        const val SORT_TYPE_MAXIMUM_MONTHLY_RENT = 2
    }
}
