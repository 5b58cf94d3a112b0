/*
 * Event data for a live room: a cover image and an optional link.
 */
package com.rendazo.sscm.live.data

import com.rendazo.android.common.data.LinkData

data class LiveEventData(
    val activeCover: String?,// 活动封面
    val link: LinkData?,
)
