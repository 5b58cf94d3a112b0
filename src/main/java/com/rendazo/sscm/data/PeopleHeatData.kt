/*
 * Holds title, description, button text and link, each defaulting to null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class PeopleHeatData(
    val title: String? = null,
    val desc: String? = null,
    val button: String? = null,
    val link: LinkData? = null
)
