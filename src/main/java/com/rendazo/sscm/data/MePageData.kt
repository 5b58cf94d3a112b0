/*
 * Holds everything one profile page shows; each field is nullable, so an absent value stays null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData

/**
 * The business and functional lists reuse ColumnData, while the statistics and tool lists use this
 * package's own item types.
 */
data class MePageData(
    val avatar: String?,
    val member: Boolean?,
    val memberInfo: MemberInfo?,
    val username: String?,
    val phone: String?,
    val businessComponents: List<ColumnData>?,
    val functionalComponents: List<ColumnData>?,
    val businessStatisticsComponents: List<MeMainMenuItemData>?,
    val dataLink: LinkData?,
    val brandLink: LinkData?,
    val tool: List<MeToolMenuItemData>?,
    val communityInfoResp: CommunityInfoData?,
    val communityLink: LinkData?
)
