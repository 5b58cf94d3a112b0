/*
 * Gathers the current city, shop-count, sort and brand filter selections in one mutable object,
 * each defaulting to null.
 */
package com.rendazo.sscm.component.data

data class FilterData(
    //已选城市过滤器
    var selectCityFilterData: SelectCityFilterData? = null,

    //已选择的门店数过滤器
    var selectShopNumberData: SelectShopNumberFilterData? = null,

    //已选排序过滤器
    var selectSortData: SelectSortFilterData? = null,

    //已选品牌过滤器
    var selectBrandData: SelectBrandFilterData? = null,
)
