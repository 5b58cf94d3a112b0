/*
 * Carries an optional title, a "more" column entry, and a mutable subject list that defaults to
 * empty but may still be null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData

data class RecommendSubscribeResponse(
    val title: String? = null,
    val more: ColumnData? = null,
    val subjects: MutableList<RecommendSubscribeData>? = mutableListOf()
)
