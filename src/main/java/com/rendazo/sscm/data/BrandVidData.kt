/*
 * Carries one brand video entry as a plain data record, grouping brand imagery, video source and
 * text, chat account and card, links and display labels.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.IMAccountData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.im.data.BrandProductCardData

/**
 * All properties are nullable without defaults, so every one must be passed when constructing;
 * only brandVideId is var and can change afterwards.
 */
data class BrandVidData(
    val brandCode: String?,
    val brandFrameImage: String?,
    val brandLogoUrl: String?,
    val brandName: String?,
    val brandPrimotionId: Long?,
    val brandVideoIntroduction: String?,
    val brandVideoUrl: String?,
    var brandVideId: String?,
    val imAccount: IMAccountData?,
    val imBrandCard: BrandProductCardData?,
    val brandDetailLink: LinkData?,
    val brandLink: LinkData?,
    val link: LinkData?,
    val heatIndex: Int?,
    val categoryStr: String?,
    val openDuration: String?,
    val shopCount: String?,
    val tags: List<String>?,
    val videoTittle: String?,
    val playingIcon: String?,
    val playingStr: String?
)
