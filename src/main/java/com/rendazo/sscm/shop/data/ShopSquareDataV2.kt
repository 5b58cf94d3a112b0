package com.rendazo.sscm.shop.data

import com.rendazo.android.common.data.ColumnData

/**
 * @description : 商圈数据
 */
data class ShopSquareDataV2(
    val columnList: List<ColumnData>?,
    val shopList: List<SquareShopData>?,
    val shopStaffList: List<AdviserData>?,
    val rentList: List<RentShopData>?,
    val brandRentList: List<UpLink>?,
    val moreShopLink: UpLink?,
    val moreRentLink: UpLink?,
    val brandRentLink: UpLink?,
    val serviceLink: UpLink?,
    val intention: ShopIntentionData?,
    val title: String?,
    val title1: String?,
    val title2: String?,
    val title3: String?,
    val title4: String?,
)
