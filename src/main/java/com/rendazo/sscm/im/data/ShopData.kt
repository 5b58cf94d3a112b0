/*
 * Holds one shop entry from the server, including a nested ShopProductCardData. Every field is
 * nullable, so callers must null-check each value. API.getIMShopData returns pages of these
 * entries.
 */
package com.rendazo.sscm.im.data

data class ShopData(
    val auditStatus: Int?,
    val code: String?,
    val deployed: Boolean?,
    val failedReason: String?,
    val frontDoorUrl: String?,
    val hasPlatformShop: Boolean?,
    val hasVideo: Boolean?,
    val isLessor: Boolean?,
    val monthlyRent: String?,
    val shopId: Int?,
    val status: Int?,
    val subtitle: String?,
    val tagList: List<String>?,
    val title: String?,
    val imShopCard: ShopProductCardData?,
    val address: String?,
    val transferFee: String?,
)
