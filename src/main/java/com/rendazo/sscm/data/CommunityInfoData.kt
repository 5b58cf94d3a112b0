/*
 * Holds follow, follower and favorite-like counts, plus LinkData for follow and fans; every field
 * is nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class CommunityInfoData(
    val followNum: Long?,
    val beFollowNum: Long?,
    val beFavoriteLikeNum: Long?,
    val followLink: LinkData?,
    val fansLink: LinkData?
)
