/*
 * Groups the optional banners, links, image string and custom areas that make up the lower content
 * block.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData

/**
 * Every property has a default, so an empty instance is valid; doubleCheckReport defaults to true
 * but may still be set to null.
 */
data class QDV3BottomContentData(
    val topBanner: ColumnData? = null,
    val askBanner: ColumnData? = null,
    val composeImage: String? = null,
    val centerLink: ColumnData? = null,
    val usedUpLink: LinkData? = null,
    val reportArea: QDV3CustomAreaData? = null,
    val toolArea: QDV3CustomAreaData? = null,
    val dataCompareArea: QDV3CustomAreaData? = null,
    val recommendTool: QDV3CustomAreaData? = null,
    val mapArea: QDV3CustomAreaData? = null,
    val feedBackIcon: ColumnData? = null,
    val doubleCheckReport: Boolean? = true
)
