/*
 * Display fields for one card: only column has no default, and tagList starts as an empty list.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData

data class CardData(
    val backImage: String? = null,
    val icon: String? = null,
    val name: String? = null,
    val address: String? = null,
    val column: ColumnData?,
    val tagList: List<String>? = ArrayList()
)
