/*
 * Mutable name and link pair; both stay null unless set.
 */
package com.rendazo.sscm.sku.data

import com.rendazo.android.common.data.LinkData

data class ButtonData(
    var name: String? = null,
    var link: LinkData? = null
)
