/*
 * Holds an optional header and an optional list of KolVidData items named goodsList.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.HeaderData

data class FindKolData(
    val head: HeaderData?,
    val goodsList: List<KolVidData>?
)
