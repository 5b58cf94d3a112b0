/*
 * Card values where an omitted keyValues becomes an empty list and an omitted title or sourceImage
 * becomes null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.KeyValue

data class StallCardData(
        val keyValues: List<KeyValue> = ArrayList(),
        val title: String? = null,
        val sourceImage: String? = null
)
