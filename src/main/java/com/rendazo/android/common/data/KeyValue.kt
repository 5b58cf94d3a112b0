package com.rendazo.android.common.data

/**
 * A key and the text shown for it; stored as JSON in form values and shown as label/value rows.
 */
data class KeyValue(
    val key: String? = null,
    val value: String? = null,
)
