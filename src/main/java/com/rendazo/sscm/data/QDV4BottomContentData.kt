/*
 * Groups a bottom content section's optional areas, banners, links and flags into one data class.
 * Every field is nullable. isoOpenFlag defaults to false rather than null, and composeImage and
 * extra default to non-null strings.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.shop.data.UpLink

/**
 * The first eight properties are read-only and the rest are var. The generated equals, hashCode
 * and copy still cover every property.
 */
data class QDV4BottomContentData(
    val reportArea: QDV4CustomAreaData? = null,
    val shopArea: QDV4CustomAreaData? = null,
    val toolArea: QDV4CustomAreaData? = null,
    val isoOpenFlag: Boolean? = false,
    val legend: QDLegendData? = null,
    val feedBackIcon: ColumnData? = null,
    val usedUpLink: LinkData? = null,
    val dataCompareArea: QDV4CustomAreaData? = null,
    var askBanner: BannerData? = null,
    var centerLink: UpLink? = null,
    var composeImage: String? = "",
    var doubleCheckReport: Boolean? = null,
    var dynamicPicture: UpLink? = null,
    var extra: String? = "",
    var mapArea: QDV4CustomAreaData? = null,
    var recommendTool: QDV4CustomAreaData? = null,
    var topBanner: UpLink? = null
)
