/*
 * Holds one college entry's display fields and link; every property is nullable and defaults to
 * null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class CollegeInfo(
    val id: String? = null,
    val cover: String? = null,
    val desc: String? = null,
    val title: String? = null,
    val time: String? = null,
    val link: LinkData? = null,
)
