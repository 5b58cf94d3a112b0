/*
 * pointList defaults to an empty list but callers may still pass null, and noData defaults to
 * null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData

data class StallMapData(
        val noData: ColumnData? = null,
        val pointList: List<StallPointData>? = ArrayList()
)
