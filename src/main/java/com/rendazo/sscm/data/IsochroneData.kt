/*
 * Carries nullable display and count values plus two mutable mode flags that default to false.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class IsochroneData(
    val allow: Boolean? = null,
    val count: Int? = null,
    val monthCount: Int? = null,
    val msg: String? = null,
    val bgImage: String? = null,
    val centerImage: String? = null,
    val svipLink: LinkData?,
    var dialogMode: Boolean? = false,
    var reportMode: Boolean? = false,
) {
    enum class IsochroneFrom(val type: Int) {
        TYPE_QD_B(1),
        TYPE_QD_C(2),
        TYPE_QD_D(3)
    }
}
