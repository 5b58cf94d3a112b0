/*
 * Holds member data: times, coin and discount amounts, images, button, link and a nullable list of
 * MemberInfoItemData entries.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * Only the first five fields are var, so they can be reassigned after construction.
 */
data class MemberInfo(
    var startTime: String?,

    var endTime: String?,

    var takeMemberCoins: String?,

    var totalDiscountAmount: String?,

    var waitTakeMemberCoins: String?,

    val background: String?,

    val vipImage: String?,

    val vipStatusImage: String?,

    val link: LinkData?,

    val btn: String?,

    val btnPath: String?,

    val bigBackground: String?,

    val vipIcon: String?,

    val desc: String?,

    val infoModelList: List<MemberInfoItemData>?,
)
