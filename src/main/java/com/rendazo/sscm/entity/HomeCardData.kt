/*
 * Carries the fields a home card may show, most nullable and defaulting to null; likeNum and like
 * are mutable so the card's like state can change in place.
 */
package com.rendazo.sscm.entity

import com.rendazo.android.common.data.LinkData

data class HomeCardData(
    val code: String?,
    val title: String?,
    val type: Int? = null,
    val userAvatar: String?,
    val userName: String?,
    val link: LinkData? = null,
    val headLink: LinkData? = null,
    val isFeatured: Int? = null,
    var likeNum: Long? = null,
    val readNum: Long? = null,
    val source: Int? = null,
    val city: String? = null,
    val minCoverUrl: String?,
    val coverWidth: Int? = null,
    val coverHeight: Int? = null,
    var like: Int? = null,
    val shopArea: String? = null,
    val shopMonthlyRent: String? = null,
    val isAuthenticate: Int? = null,
    val list : List<CardListData>? = null,
    val name: String? = null,
    val baseField: String? = null,
    val backgroundUrl: String? = null,
    val icon: String? = null,
    val price: String? = null,
    val priceIntroduce: String? = null,
    val unitType: String? = null,
    val isVideo: Boolean = false,
    val isFree: Boolean = false,
    val operationTips: String? = null,
    val tips: String? = null,
    val tagList: List<String>? = null,
    val highLightList: List<String>? = null
) {
    /**
     * Treats a null count as zero, so a null or zero likeNum gives false; for example likeNum 3
     * gives true.
     */
    fun hasLike(): Boolean = (likeNum ?: 0L) > 0L

    /**
     * Only a like value of exactly 1 counts as liked; null, 0 or any other value gives false.
     */
    val isLike: Boolean get() = like == 1
}
