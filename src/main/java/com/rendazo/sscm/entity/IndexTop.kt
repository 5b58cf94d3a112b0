/*
 * Mutable holder of a name, two URLs and a ColumnData list, all nullable.
 */
package com.rendazo.sscm.entity

import com.rendazo.android.common.data.ColumnData

data class IndexTop(
    var list: List<ColumnData>?, var mainUrl: String?, var name: String?, var subUrl: String?
)
