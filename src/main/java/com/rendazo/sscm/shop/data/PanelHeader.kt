/*
 * Mutable nullable string fields for a header; only hint lacks a default.
 */
package com.rendazo.sscm.shop.data

data class PanelHeader(
    var keyCode: String? = null,
    var keyName: String? = null,
    var keyValue: String? = null,
    var hint: String?,
    var unit: String? = null,
    var inputType: String? = null
)
