/*
 * Holds optional count, description, icon, title and link; every field defaults to null.
 */
package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.LinkData

data class IdentifyExtraData(
    val cnt: String? = null,
    val desc: String? = null,
    val icon: String? = null,
    val title: String? = null,
    val link: LinkData? = null,
)
