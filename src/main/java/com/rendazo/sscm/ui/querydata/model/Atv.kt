/*
 * Holds an optional integer max and min with a price key.
 */
package com.rendazo.sscm.ui.querydata.model

data class Atv(
    var max: Int? = null,
    var min: Int? = null,
    var priceKey: String? = null,
)
