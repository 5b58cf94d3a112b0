/*
 * Carries the text, images, link, income and invite figures, and sharing fields for one partner
 * card.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * Income and invited number are kept as strings, not numeric types.
 */
data class MeServicePartnerData(
    val title: String?,
    val des: String?,
    val link: LinkData?,
    val backImage: String?,
    val incomeTitle: String?,
    val incomeDes: String?,
    val income: String?,
    val invitedDes: String?,
    val invitedNumber: String?,
    val shareText: String?,
    val shareIcon: String?,
    val shareButtonText: String?,
    val shareCode: String?,
    val shareId: String?
)
