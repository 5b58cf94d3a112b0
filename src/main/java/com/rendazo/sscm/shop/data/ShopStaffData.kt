/*
 * Pairs a nullable list of shops with a nullable list of staff.
 */
package com.rendazo.sscm.shop.data

data class  ShopStaffData(
    var shopList:List<SquareShopDataV3>?,
    var shopStaffList: List<AdviserData>?)
