/*
 * Groups one find card, a card list, two column entries and update info, all optional, with the
 * list defaulting to empty.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData

data class AigcHomeData(
    val find: AigcCardData? = null,

    val qaList: MutableList<AigcCardData>? = mutableListOf(),

    val myAnswer: ColumnData? = null,

    val myQuestion: ColumnData? = null,

    val updatedQuestion: QaUpdateQuestion? = null,
)
