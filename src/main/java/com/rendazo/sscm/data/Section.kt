/*
 * Immutable holder of date, name, prefix and link, each defaulting to null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class Section(
    val date: String? = null,
    val name: String? = null,
    val prefix: String? = null,
    val link: LinkData? = null
)
