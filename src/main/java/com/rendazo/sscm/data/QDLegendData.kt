/*
 * Immutable holder with no defaults, so callers must pass every field, null included.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData

data class QDLegendData(
    val iconList: List<ColumnData>?,
    val longIcon: ColumnData?,
    val shortIcon: ColumnData?,
    val closeIcon: String?
)
