/*
 * Immutable holder for an optional title, description and key-value list, with every field
 * nullable and none defaulted.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.KeyValueData

data class SpecDSData(
    val title: String?,
    val desc: String?,
    val keyValues: List<KeyValueData>?
)
