/*
 * Groups the optional parts of a bottom content block: four custom areas, a legend, two columns
 * and a link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData

/**
 * Every field defaults to null except isoOpenFlag, which defaults to false, so it can be built
 * with no arguments.
 */
data class QDBottomContentData(
    val reportArea: QDCustomAreaData? = null,
    val shopArea: QDCustomAreaData? = null,
    val toolArea: QDCustomAreaData? = null,
    val isoOpenFlag: Boolean? = false,
    val legend: QDLegendData? = null,
    val dynamicPicture: ColumnData? = null,
    val feedBackIcon: ColumnData? = null,
    val usedUpLink: LinkData? = null,
    val dataCompareArea: QDCustomAreaData? = null,
)
