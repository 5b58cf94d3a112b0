package com.rendazo.sscm.shop.data

import com.rendazo.android.common.data.ColumnData

/**
 * 广场类型V3
 */
data class ShopSquareDataV3(
    val brandRentList: List<UpLink>? = null,
    val columnList: List<ColumnData>? = null,
    val intention: ShopIntentionData? = null,
    val intentionNewAdd: UpLink? = null,
    val moreRentLink: UpLink? = null,
    val moreShopLink: UpLink? = null,
    val myShop: UpLink? = null,
    val rentList: List<RentShopDataV3>? = null,
    val serviceLink: UpLink? = null,
    val shopList: List<SquareShopDataV3>? = null,
    val shopStaffList: List<AdviserData>? = null,
    val title: String? = null,
    val title1: String? = null,
    val title2: String? = null,
    val title3: String? = null,
    val title4: String? = null,
    val title5: String? = null,
    val treeDayAddNum: Int,
    val mallShopIntention: MallShopIntention? = null,
)
