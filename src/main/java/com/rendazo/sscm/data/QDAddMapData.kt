/*
 * Every field defaults to null; only icon can be reassigned after construction.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class QDAddMapData(
    var icon: String? = null,

    val name: String? = null,
    val link: LinkData? = null,
    val tag: String? = null,
)
