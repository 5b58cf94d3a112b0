/*
 * Holds a selectable radius option whose numeric value is parsed from its code.
 */
package com.rendazo.sscm.sku.data

data class RadiusData(
    val code: String? = null,
    val text: String? = null,
    var selfIsChecked: Boolean = false
) {
    /**
     * A null or non-numeric code gives 0.0.
     */
    val radius: Double get() {
        return code?.let {
            kotlin.runCatching {
                it.toDouble()
            }.getOrNull() ?: 0.0
        } ?: 0.0
    }
}
